/*
 * Writes FASTA, GenBank, EMBL and headerless files to a temporary folder and checks the name and
 * residues that SequenceReader gives for each record, in file order.
 */
package fennerex.sequencetools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SequenceReaderTest{

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * JUnit deletes the rule's folder after each test, so each call gets a fresh file.
	 */
	private String write(String text) throws Exception{
		File file = folder.newFile();
		FileWriter writer = new FileWriter(file);
		writer.write(text);
		writer.close();
		return file.getPath();
	}

	private void assertNext(SequenceReader reader, String name, String sequence){
		BioSequence bioSequence = reader.getBioSequence();
		assertEquals(name, bioSequence.getName());
		assertEquals(sequence, bioSequence.getSequence());
	}

	@Test
	public void fastaRecordsKeepFileOrderAndAreRemovedFromTheFront() throws Exception{
		SequenceReader reader = new SequenceReader(write(">first some text\nACGT\nTTGA\n>second\ngg\n"));
		// Reading a record removes it, so size drops from 2 to 1; the name stops at the first
		// space and the two sequence lines join.
		assertEquals(2, reader.size());
		assertNext(reader, "first", "ACGTTTGA");
		assertEquals(1, reader.size());
		assertNext(reader, "second", "gg");
	}

	@Test
	public void genBankRecordsAreNamedByLocusAndReadFromOrigin() throws Exception{
		// Each record is named by its LOCUS token; its residues are the ORIGIN lines, without
		// position numbers and blanks, up to the // line.
		SequenceReader reader = new SequenceReader(write(
			"LOCUS       AB1    14 bp    DNA\nDEFINITION  one.\nORIGIN\n        1 acgtacgtac gt\n       13 aa\n//\n"
			+ "LOCUS       AB2    4 bp    DNA\nORIGIN\n        1 ttgg\n//\n"));
		assertNext(reader, "AB1", "acgtacgtacgtaa");
		assertNext(reader, "AB2", "ttgg");
	}

	@Test
	public void emblRecordsAreNamedByTheSecondIdTokenAndReadFromSq() throws Exception{
		// Each record is named by the token after ID; the trailing counts 10 and 12 on the lines
		// after SQ are dropped.
		SequenceReader reader = new SequenceReader(write(
			"ID   X1 standard; DNA\nXX\nSQ   Sequence 12 BP;\n     acgtac gtac     10\n     gt   12\n//\n"
			+ "ID   X2 standard; DNA\nSQ   Sequence 3 BP;\n     ccc   3\n//\n"));
		assertNext(reader, "X1", "acgtacgtacgt");
		assertNext(reader, "X2", "ccc");
	}

	@Test
	public void anyOtherFileIsOneSequenceNamedByItsPath() throws Exception{
		// Digits and blanks are dropped, case is kept, and the file path becomes the name.
		String path = write("ACGT 12 acgt\nTT\n");
		SequenceReader reader = new SequenceReader(path);
		assertEquals(1, reader.size());
		assertNext(reader, path, "ACGTacgtTT");
	}

	@Test
	public void anEmptyFileGivesAnEmptyList() throws Exception{
		assertTrue(new SequenceReader(write("")).isEmpty());
	}
}
