/*
 * Runs the universal codon map with codon table 5, which its safe setter rejects.
 */
package fennerex.sequencetools.translation;

/** Small driver for the translation classes.
*/

public class Translation
{
  public Translation()
  {

  }


  public static void main(String args[])
        throws NoSuchCodonTableException
  {

    UniversalCodonMap ucm = new UniversalCodonMap();

    // Table 5 is neither 1 nor 4, so this throws NoSuchCodonTableException out of main.
    ucm.setSafeCodonTable(5);


  }

}
