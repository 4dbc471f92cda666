/*
 * Checks SequenceTools' translation, ORF length, reversal and complement, shuffling, cleanup and
 * both alignments against hand-worked examples.
 */
package fennerex.sequencetools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;

import fennerex.sequencetools.translation.NoSuchCodonException;

import org.junit.Test;

public class SequenceToolsTest{

	SequenceTools tools = new SequenceTools();

	@Test
	public void translateReadsWholeCodonsFromTheFrameOffset() throws Exception{
		// Frame 2 reads atg aaa tgg tga and drops the trailing gc; frame 1 reads cat gaa atg gtg
		// agc, and the upper-case input translates the same way.
		assertEquals("MKW*", tools.translate("ccatgaaatggtgagc", 2));
		assertEquals("HEMVS", tools.translate("CCATGAAATGGTGAGC", 1));
	}

	@Test
	public void translateRaisesNoSuchCodonForAnUnknownCodon(){
		try{
			tools.translate("ATGNNN", 0);
			fail();
		}
		catch(NoSuchCodonException e){
			assertEquals("The codon nnn does not exist.", e.getMessage());
		}
	}

	@Test
	public void orfCountsRunsClosedByStopAndRunsLeftOpen(){
		// The expected 5 and 4 are the lengths of MKLVW, which a stop ends, and of MKLV, which is
		// left open at the end.
		assertEquals(5, tools.orf("MK*MKLVW*M"));
		assertEquals(4, tools.orf("MK*MKLV"));
	}

	@Test
	public void reverseAndComplementKeepCase(){
		assertEquals("tGCA", SequenceTools.reverse("ACGt"));
		assertEquals("TGCAtgca", SequenceTools.complement("ACGTacgt"));
		assertEquals("cGTT", SequenceTools.reverseComplement("AACg"));
		// N is not in ComplementationMap, so its lookup gives null, which shows up as the text
		// null.
		assertEquals("Tnull", SequenceTools.complement("AN"));
	}

	@Test
	public void randomizeKeepsLengthAndLetterCounts(){
		String seq = "AAAACCCGGTTTTTTACGTN";
		// Sorting both strings removes the random order, so equal sorted strings mean the same
		// letters with the same counts.
		char[] shuffled = tools.randomizeSequence(seq).toCharArray();
		char[] original = seq.toCharArray();
		Arrays.sort(shuffled);
		Arrays.sort(original);
		assertEquals(new String(original), new String(shuffled));
	}

	@Test
	public void removeNumbersBlanksStripsDigitsAndWhitespace(){
		assertEquals("ACgt", tools.removeNumbersBlanks(" A1C 23\tg\nt 9"));
	}

	@Test
	public void localAlignmentFindsTheBestCommonStretch(){
		Alignment alignment = tools.simpleLocalAlignment("GGACGTCC", "TTTACGTA");
		assertEquals(20, alignment.getScore(), 0);
		// Positions count from 1: ACGT sits at 3-6 in GGACGTCC and at 4-7 in TTTACGTA.
		assertEquals(3, alignment.getStartFirstSeq());
		assertEquals(6, alignment.getEndFirstSeq());
		assertEquals(4, alignment.getStartSecondSeq());
		assertEquals(7, alignment.getEndSecondSeq());
		assertEquals("First Sequence:  \tACGT 6\n                 \t::::\nSecond Sequence: \tACGT 7\n",
			alignment.getText());
		// With no shared letter, the best local score is 0.
		assertEquals(0, tools.simpleLocalAlignment("AAAA", "TTTT").getScore(), 0);
	}

	@Test
	public void globalAlignmentPadsEndGapsAndUsesTheSettings(){
		Alignment alignment = tools.simpleGlobalAlignment("GGACGT", "ACGT");
		assertEquals(14, alignment.getScore(), 0);
		assertEquals("First Sequence:  \tGGACGT 6\n                 \t  ::::\nSecond Sequence: \t--ACGT 6\n",
			alignment.getText());

		tools.setMatchScore(1);
		tools.setMismatchScore(-1);
		tools.setGapScore(-2);
		tools.setLineLength(4);
		alignment = tools.simpleGlobalAlignment("GGACGT", "ACGT");
		// With these settings, 4 matches and 2 end gaps score 4 - 4 = 0, and a line length of 4
		// splits the text into two blocks.
		assertEquals(0, alignment.getScore(), 0);
		assertEquals("First Sequence:  \tGGAC 4\n                 \t  ::\nSecond Sequence: \t--AC 4\n\n"
			+ "First Sequence:  \tGT 6\n                 \t::\nSecond Sequence: \tGT 6\n",
			alignment.getText());
	}
}
