/*
 * Provides sequence utilities: shuffling, cleanup, translation, longest stop-free run, reversal,
 * complementation and two pairwise alignments. Both alignments fill a score matrix from the
 * instance's match, mismatch and gap scores, then trace back from an end cell by recomputing each
 * cell's three candidates, building the aligned strings backwards. constructAlignmentText then
 * reverses them and writes the numbered text into the returned Alignment. Scores and lineLength
 * set between calls apply to the next alignment.
 */
package fennerex.sequencetools;

import fennerex.sequencetools.translation.NoSuchCodonException;
import fennerex.sequencetools.translation.UniversalCodonMap;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SequenceTools {

	Pattern numbersBlanksPattern;
	static ComplementationMap complementationMap = new ComplementationMap();
	/**
	 * Reused by translate, which clears it at the start of each call.
	 */
	StringBuffer stringBuffer;
	UniversalCodonMap codonMap;
	int lineLength = 70;
	Random ran;
	float mismatchScore = -3;
	float gapScore = -3;
	float matchScore = 5;
	private float[][] dpm;
	
	public SequenceTools() {
		
		this.codonMap = new UniversalCodonMap();
		ran = new Random();
		this.numbersBlanksPattern = Pattern.compile("[\\s\\d]");
		this.stringBuffer = new StringBuffer();
		
	}

	
	/**
	 * Fisher-Yates style shuffle: each step draws r among the i unused original indices, writes
	 * that character to the last unfilled output slot and moves the last unused index into slot r.
	 * For "ACG" with draws 1, 0, 0 the output fills as "__C", "_AC", then "GAC".
	 */
	public String randomizeSequence(String seq){
		char[] seqc = seq.toCharArray();
		char[] seqc2 = new char[seqc.length]; 
		int[] indices = new int[seqc.length];
		int r,i;
		for(i=0;i<indices.length;i++)
			indices[i]=i;
		for(i=seqc.length;i>0;i--){
			r = ran.nextInt(i);
			seqc2[i-1]=seqc[indices[r]];
			indices[r]=indices[i-1];
		}
		return String.copyValueOf(seqc2);
	}
  
	public String removeNumbersBlanks(String seq){
		Matcher m = this.numbersBlanksPattern.matcher(seq);
		return m.replaceAll("");
	}

	/** Translates the nucleotide sequence into the corresponding
	 *  amino acid sequence. Uses the standard code. 
	 * @param frame - will be the offset for the starting triplet
	 */
	public String translate(String nucleotideSequence, int frame) throws NoSuchCodonException{
		// Uppercased before codons are cut, so the map always receives upper-case triplets.
		nucleotideSequence = nucleotideSequence.toUpperCase();
		int i = frame;
		codonMap.setCodonTable(1);

		this.stringBuffer.delete(0,stringBuffer.length());
	
		// Only complete triplets are read: for length 10 and frame 1, codons start at 1, 4 and 7
		// and the last base is dropped; a frame of length-2 or more gives an empty result.
		while(i+2 < nucleotideSequence.length()){
			String codon = nucleotideSequence.substring(i,i+3);
			stringBuffer.append(codonMap.getAminoAcid(codon));
			i+=3;
		}
		return stringBuffer.toString();
	 }
	
	/** Compute the longest open reading frame in a protein sequence.
	 * 
	 * @return the length of the longest orf 
	 */
	public int orf(String proteinSequence){
		int maxOrf=0,currentOrf=0;
		
		// Counts the longest run between '*' characters; the final max covers a run reaching the
		// end. "MK*MAAG" has runs 2 and 4, giving 4; an empty string gives 0.
		for(int i=0;i<proteinSequence.length();i++){
			if(proteinSequence.substring(i,i+1).compareTo("*")==0){
				if(maxOrf<currentOrf)
					maxOrf=currentOrf;
				currentOrf=0;
			}
			else
				currentOrf++;
		}
		return Math.max(currentOrf,maxOrf);
	}
	/** Take two DNA sequences and find the highest scoring local 
	 * alignment with a simple dynamic programming approach
	 *
	 * The input to that algorithm is:
	 *
	 * Two sequences, both in 5->3 orientation (upper or lower case)
	 * The cost of a mismatch
	 * The cost of inserting a gap into one of the seqences
	 * The cost of a match
	 *
	 */
	public Alignment simpleLocalAlignment(String firstSeq, String secondSeq){
		
		Alignment alignment = new  Alignment();
		float[][] dpm = new float[firstSeq.length()+1][secondSeq.length()+1];
		float maxScore = 0;
		float max =1;
		String secondSeqAlign = "";
		String firstSeqAlign = "";
		
		for(int i=0; i<firstSeq.length()+1; i++){
			dpm[i][0] = 0;
		}
		for(int i=0; i<secondSeq.length()+1;i++){
			dpm[0][i] = 0;
		}
		
		for(int i=1; i<firstSeq.length()+1; i++){
			for(int j=1; j<secondSeq.length()+1; j++){
		
				float h = dpm[i][j-1] + this.gapScore;
				float v = dpm[i-1][j] + this.gapScore;
				float d;
				// Characters are compared exactly, so 'a' against 'A' scores as a mismatch.
				if( firstSeq.substring(i-1,i).equals(secondSeq.substring(j-1,j))){
					d = dpm[i-1][j-1] + this.matchScore;
				}
				else{
					d = dpm[i-1][j-1] + this.mismatchScore;
				}   
				// Row 0 and column 0 stay 0 and each cell is floored at 0, so an alignment can
				// start anywhere and a poor stretch resets instead of going negative.
				dpm[i][j]= Math.max(h,Math.max(v,Math.max(d,0)));	
			}
		}
		for(int i=1; i<firstSeq.length()+1;i++){
			for(int j=1; j<secondSeq.length()+1; j++){
				// Strict > keeps the first maximum in row-major order. If no cell exceeds 0, the
				// ends stay 0, the traceback does not run and both aligned strings stay empty.
				if(dpm[i][j] > maxScore){
					maxScore = dpm[i][j];
					alignment.setEndFirstSeq(i);
					alignment.setEndSecondSeq(j);
				}
			}
		}
		alignment.setScore(maxScore);
		
	
		int i = alignment.getEndFirstSeq();
		int j = alignment.getEndSecondSeq();
		alignment.setStartFirstSeq(i);
		alignment.setStartSecondSeq(j);
		max = maxScore;
		
		// Traceback
		
		while((dpm[i][j]> 0)){
		
			// Ties go to the vertical move first, then horizontal, then diagonal; the walk stops
			// at the first cell scoring 0. With default scores, "AC" against "AC" fills the
			// diagonal with 5 and 10, takes two diagonal steps and gives start (1,1), end (2,2)
			// and score 10.
			float h = dpm[i][j-1] + this.gapScore;
			float v = dpm[i-1][j] + this.gapScore;
			float d;
			if( firstSeq.substring(i-1,i).equals(secondSeq.substring(j-1,j))){
				d = dpm[i-1][j-1] + this.matchScore;
			}  
			else{
				d = dpm[i-1][j-1] + this.mismatchScore;
			}
			max = Math.max(h,Math.max(v,d));
			
			// from above
			if(max == v){
				// Each step that consumes a residue moves that sequence's start, so it ends at the
				// 1-based position of the first aligned residue.
				alignment.setStartFirstSeq(i);
				firstSeqAlign = firstSeqAlign + firstSeq.substring(i-1,i);
				secondSeqAlign = secondSeqAlign + "-";
				i--;
				
			}
			// from the left
			else if(max == h){
				alignment.setStartSecondSeq(j);

				firstSeqAlign = firstSeqAlign + "-";
				secondSeqAlign = secondSeqAlign + secondSeq.substring(j-1,j);
				j--;
				
			}
			// from diagonal
			else {
				alignment.setStartFirstSeq(i);
				alignment.setStartSecondSeq(j);
			
				firstSeqAlign = firstSeqAlign + firstSeq.substring(i-1,i);
				secondSeqAlign = secondSeqAlign + secondSeq.substring(j-1,j);
				i--;
				j--;
			}
			
			
		}
		alignment = this.constructAlignmentText(firstSeqAlign, secondSeqAlign, alignment);
		return alignment;
	}
	
	/** Take two DNA sequences and find the highest scoring global alignment
	 */
	public Alignment simpleGlobalAlignment(String firstSeq, String secondSeq){
		Alignment alignment = new  Alignment();
		float[][] dpm = new float[firstSeq.length()+1][secondSeq.length()+1];
		float maxScore = 0;
		float max =1;
		String secondSeqAlign = "";
		String firstSeqAlign = "";
		

		//inizialisation of the first matrix
		
		dpm[0][0] = 0;
	
		for(int i=1; i<firstSeq.length()+1; i++){
			// Leading gaps are charged: with the default gap of -3 the first column reads 0, -3,
			// -6 and so on.
			dpm[i][0] = dpm[i-1][0] + this.gapScore;
		}
		for(int i=1; i<secondSeq.length()+1;i++){
			dpm[0][i] = dpm[0][i-1] + this.gapScore;
		}
		
		for(int i=1; i<firstSeq.length()+1; i++){
			for(int j=1; j<secondSeq.length()+1; j++){
		
				float h = dpm[i][j-1] + this.gapScore;
				float v = dpm[i-1][j] + this.gapScore;
				float d;
				if( firstSeq.substring(i-1,i).equals(secondSeq.substring(j-1,j))){
					d = dpm[i-1][j-1] + this.matchScore;
				}
				else{
					d = dpm[i-1][j-1] + this.mismatchScore;
				}   
				dpm[i][j]= Math.max(h,Math.max(v,d));
			}
		}
	 // The global score is the bottom-right cell, where both sequences are fully used.
	 alignment.setScore(dpm[firstSeq.length()][(secondSeq.length())]);
	
		
		
		
		int i = firstSeq.length();
		int j = secondSeq.length();
		
		max = maxScore;
		// The reported span always covers both whole sequences, counted from 1.
		alignment.setStartFirstSeq(1);
		alignment.setStartSecondSeq(1);
		

		alignment.setEndFirstSeq(firstSeq.length());
		alignment.setEndSecondSeq(secondSeq.length());
		// Same tie order as the local traceback; it ends when either index reaches 0.
		while(i>0 && j>0){
		

			float h = dpm[i][j-1] + this.gapScore;
			float v = dpm[i-1][j] + this.gapScore;
			float d;
			if( firstSeq.substring(i-1,i).equals(secondSeq.substring(j-1,j))){
				d = dpm[i-1][j-1] + this.matchScore;
			}  
			else{
				d = dpm[i-1][j-1] + this.mismatchScore;
			}
			max = Math.max(h,Math.max(v,d));
			
			// from above
			if(max == v){
				
				firstSeqAlign = firstSeqAlign + firstSeq.substring(i-1,i);
				secondSeqAlign = secondSeqAlign + "-";
				i--;
				
			}
			// from the left
			else if(max == h){
				firstSeqAlign = firstSeqAlign + "-";
				secondSeqAlign = secondSeqAlign + secondSeq.substring(j-1,j);
				j--;
				
			}
			// from diagonal
			else {
				firstSeqAlign = firstSeqAlign + firstSeq.substring(i-1,i);
				secondSeqAlign = secondSeqAlign + secondSeq.substring(j-1,j);
				i--;
				j--;
			}
		
			
		}
		
			// At most one index is still above 0 here, and its remaining residues are paired with
			// gaps.
			if( i > 0 ){
				while(i > 0){
					firstSeqAlign = firstSeqAlign + firstSeq.substring(i-1,i);
					secondSeqAlign = secondSeqAlign + "-";
					i--;
				}
				
				
			}
			
		
			else if( j>0){
		
				while(j>0){	
					secondSeqAlign = secondSeqAlign + secondSeq.substring(j-1,j);
					firstSeqAlign = firstSeqAlign + "-";
					j--;
				}
				
	
			}
		
		alignment = this.constructAlignmentText(firstSeqAlign, secondSeqAlign, alignment);
		return alignment;
	}
	
	private Alignment constructAlignmentText(String firstSeqAlign, 
			String secondSeqAlign, Alignment alignment){
		
		String alignmentString, firstPrefix = "", secondPrefix = "";
		int currentsecondSeqPos, currentfirstSeqPos;
	
		// Both strings were built backwards and have equal length, since every traceback step
		// appends one character to each.
		secondSeqAlign = this.reverse(secondSeqAlign);
		firstSeqAlign = this.reverse(firstSeqAlign);
		alignmentString = new String();
		currentsecondSeqPos = alignment.getStartSecondSeq();
		currentfirstSeqPos = alignment.getStartFirstSeq();

		int index = 0;

		// Full blocks are written while more than lineLength columns remain; the rest, even a full
		// block, goes to the tail below. Each block has the first sequence, a line with ':' where
		// both columns hold the same character, and the second sequence.
		while(index+this.lineLength<secondSeqAlign.length()){
				
			// The printed number is the start plus the columns written so far minus 1, counting
			// gap columns; with start 1 and lineLength 70 the first block ends with 70.
			currentsecondSeqPos += this.lineLength;
			currentfirstSeqPos += this.lineLength;
			firstPrefix = "First Sequence:  \t";
			secondPrefix = "\nSecond Sequence: \t";
			alignmentString = alignmentString + firstPrefix 
				+ firstSeqAlign.substring(index,index+this.lineLength) + " " 
				+ (currentfirstSeqPos-1) + "\n";
			
				for(int i =0; i<firstPrefix.length()-1; i++){
				alignmentString = alignmentString + " ";
				}
				alignmentString = alignmentString + "\t";
				for(int i=index; i<index+this.lineLength; i++){
					if(firstSeqAlign.substring(i,i+1).equals(secondSeqAlign.substring(i,i+1))){
						alignmentString = alignmentString + ":";
					}
					else{
						alignmentString = alignmentString + " ";
					}
				}
				alignmentString = alignmentString + secondPrefix + 
						secondSeqAlign.substring(index,index+this.lineLength)+ " " 
						+ (currentsecondSeqPos-1) + "\n\n";
				index+= this.lineLength;			
	}
	
	firstPrefix = "First Sequence:  \t";
	secondPrefix = "\nSecond Sequence: \t";
	// The end number is the start plus alignment length minus 1, so start 3 with 5 columns prints
	// 7.
	alignmentString = alignmentString + firstPrefix
			+ firstSeqAlign.substring(index) + " "
			+ (alignment.getStartFirstSeq()+secondSeqAlign.length()-1)
			+ "\n"; 

		for(int i=0; i<firstPrefix.length()-1; i++){
			alignmentString = alignmentString + " ";
		}
		alignmentString = alignmentString + "\t";
	
		for(int i=index; i<secondSeqAlign.length(); i++){
			if(firstSeqAlign.substring(i,i+1).equals(secondSeqAlign.substring(i,i+1))){
				alignmentString = alignmentString + ":";
			}
			else{
				alignmentString = alignmentString + " ";
			}
		}
		
	alignmentString = alignmentString + secondPrefix
			+ secondSeqAlign.substring(index) + " "
			+ (alignment.getStartSecondSeq()+firstSeqAlign.length()-1)
			+ "\n";
	alignment.setText(alignmentString);

	return alignment;
	}
	/**  
	 * 
	 * @param inputSequence the sequence to be reversed 
	 * @return the sequence in reverse absolute position order
	 */
	public static String reverse(String inputSequence){
		char[] reverseChar = new char[inputSequence.length()];
		char[] inChar = inputSequence.toCharArray();
		int j = 0;
		
		for(int i=inputSequence.length()-1; i>=0; i--){
			reverseChar[j] = inChar[i];
			j++;
		}
		
		return String.copyValueOf(reverseChar);
	}	
	
	/** 
	 * 
	 * @param inputSequence the sequence to be complemented 
	 * @return the complemented sequence
	 */
	public static String complement(String inputSequence){
		 
		char[] inChar = inputSequence.toCharArray();
		StringBuffer complementB = new StringBuffer();
		
		for(int i=0;i<inputSequence.length();i++){
			// Each character is looked up as a one-character string, and results are appended in
			// the same order; the pairs come from ComplementationMap.
			complementB.append(complementationMap.get(String.valueOf(inChar[i])));
		}

		return complementB.toString();
	}
  
	/** Method performs a reverse sequence complement
	 * 
	 * 
	 * @param inputSequence - sequence to be reversed and complemented
	 * @return reverse complement of input sequence
	 */
	public static String reverseComplement(String inputSequence){

		return complement(reverse(inputSequence));
	}



	/**
	 * Must be positive: with 0 the block loop in constructAlignmentText never advances on
	 * non-empty input.
	 */
	public void setLineLength(int lineLength){
		this.lineLength = lineLength;
	}
	public int getLineLength(){
		return this.lineLength;
	}
	public float getMismatchScore() {
		return mismatchScore;
	}
	public void setMismatchScore(float mismatchScore) {
		this.mismatchScore = mismatchScore;
	}
	public float getGapScore() {
		return gapScore;
	}
	public void setGapScore(float gapScore) {
		this.gapScore = gapScore;
	}
	public float getMatchScore() {
		return matchScore;
	}
	public void setMatchScore(float matchScore) {
		this.matchScore = matchScore;
	}
	public float[][] getDpm() {
		return dpm;
	}
	public void setDpm(float[][] dpm) {
		this.dpm = dpm;
	}
}
