/*
 * Checks that tables 1 and 4 read tga as a stop and as W, that codons are accepted in either case,
 * and that table 5 is refused.
 */
package fennerex.sequencetools.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class UniversalCodonMapTest{

	@Test
	public void tablesOneAndFourChooseTheMeaningOfTga() throws Exception{
		UniversalCodonMap map = new UniversalCodonMap();
		assertEquals("*", map.getAminoAcid("TGA"));
		map.setCodonTable(4);
		assertEquals("W", map.getAminoAcid("tga"));
		map.setCodonTable(1);
		assertEquals("*", map.getAminoAcid("tga"));
		// setSafeCodonTable accepts table 4 just as setCodonTable does, and atg stays M.
		map.setSafeCodonTable(4);
		assertEquals("W", map.getAminoAcid("tga"));
		assertEquals("M", map.getAminoAcid("atg"));
	}

	@Test
	public void anUnknownTableIsRefusedByTheMapAndTheDriver(){
		try{
			new UniversalCodonMap().setSafeCodonTable(5);
			fail();
		}
		catch(NoSuchCodonTableException e){
			assertEquals("Codon table 5 has not been implemented.", e.getMessage());
		}
		try{
			// The driver, run with no arguments, is expected to fail with the same table 5
			// message.
			Translation.main(new String[0]);
			fail();
		}
		catch(NoSuchCodonTableException e){
			assertEquals("Codon table 5 has not been implemented.", e.getMessage());
		}
	}
}
