package fennerex.sequencetools;

/**
 * Holds one alignment result. Coordinates are 1-based positions set by SequenceTools; start and
 * end are inclusive, so a local alignment of positions 3 to 7 stores 3 and 7.
 */
public class Alignment{

	// String with the alignment, including alignment
	// symbols like ':' for exact matches etc.
	// and line numbers
	String text;
	
	// coordinates in the first sequence
	int firstSeqStart;
	/**
	 * Left at 0 until a setter runs; a local alignment with score 0 never sets the end fields.
	 */
	int firstSeqEnd;
	
	// coordinates in the second sequence
	int secondSeqStart;
	int secondSeqEnd;
	
	// score
	float score;
	
	public void setStartFirstSeq(int start){
		this.firstSeqStart = start;
	}
	public int getStartFirstSeq(){
		return this.firstSeqStart;
	}
	
	public void setEndFirstSeq(int stop){
		this.firstSeqEnd = stop;
	}
	public int getEndFirstSeq(){
		return this.firstSeqEnd;
	}
	public void setStartSecondSeq(int start){
		this.secondSeqStart = start;
	}
	
	public int getStartSecondSeq(){
		return this.secondSeqStart;
	}
	
	public void setEndSecondSeq(int stop){
		this.secondSeqEnd = stop;
	}
	
	public int getEndSecondSeq(){
		return this.secondSeqEnd;
	}
	
	public void setText(String text){
		this.text = text;
	}
	public String getText(){
		return this.text;
	}
	
	public void setScore(float score){
		this.score = score;
	}
	public float getScore(){
		return this.score;
	}
}
