import fennerex.sequencetools.Alignment;
import fennerex.sequencetools.BioSequence;
import fennerex.sequencetools.SequenceReader;
import fennerex.sequencetools.SequenceTools;
import fennerex.sequencetools.translation.NoSuchCodonException;

/**
 * Reads the sequence file named on the command line and prints, for each sequence, its name,
 * length, reverse complement, frame-0 translation and longest ORF; with two or more sequences,
 * also the local and the global alignment of the first two.
 */
public class Example{

	public static void main(String[] args){
		// The file path is required; with no argument, args[0] throws before anything is read.
		SequenceReader reader = new SequenceReader(args[0]);
		SequenceTools tools = new SequenceTools();
		BioSequence first = null, second = null;

		// getBioSequence removes the front record, so the loop ends once every record has been
		// printed.
		while(!reader.isEmpty()){
			BioSequence bioSequence = reader.getBioSequence();
			String seq = bioSequence.getSequence();
			// Only the first two records are kept for the alignments; later records are printed
			// but not aligned.
			if(first == null) first = bioSequence;
			else if(second == null) second = bioSequence;

			System.out.println("Name: " + bioSequence.getName());
			System.out.println("Length: " + seq.length());
			System.out.println("Reverse complement: " + SequenceTools.reverseComplement(seq));
			try{
				String protein = tools.translate(seq, 0);
				System.out.println("Translation (frame 0): " + protein);
				System.out.println("Longest ORF: " + tools.orf(protein));
			}
			catch(NoSuchCodonException e){
				System.out.println("Translation (frame 0): " + e.getMessage());
			}
			System.out.println();
		}

		// A non-null second implies a non-null first, so both sequences exist here.
		if(second != null){
			print("Local", tools.simpleLocalAlignment(first.getSequence(), second.getSequence()));
			print("Global", tools.simpleGlobalAlignment(first.getSequence(), second.getSequence()));
		}
	}

	static void print(String kind, Alignment alignment){
		System.out.println(kind + " alignment: score " + alignment.getScore()
			+ ", first sequence " + alignment.getStartFirstSeq() + "-" + alignment.getEndFirstSeq()
			+ ", second sequence " + alignment.getStartSecondSeq() + "-" + alignment.getEndSecondSeq());
		System.out.println(alignment.getText());
	}
}
