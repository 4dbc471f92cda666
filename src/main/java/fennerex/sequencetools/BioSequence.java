package fennerex.sequencetools;

/**
 * A named sequence, as SequenceReader builds one for each record of a file.
 */
public class BioSequence{

	// name of the record, e.g. the FASTA header up to the first space
	String name;
	
	// the residues, as read from the file
	String sequence;
	
	public void setName(String name){
		this.name = name;
	}
	public String getName(){
		return this.name;
	}
	
	/**
	 * Stored as given, with no case change or check.
	 */
	public void setSequence(String sequence){
		this.sequence = sequence;
	}
	public String getSequence(){
		return this.sequence;
	}
}
