package fennerex.sequencetools.translation;

/**
   This interface adds a safer way of setting the codon table to the GeneticCode interface, 
   by throwing an exception when an unsupported codon table is requested.

@see GeneticCode
@see UniversalCodonMap#setSafeCodonTable
*/

public interface SafeGeneticCode extends GeneticCode
{
  /** 
      Sets the genetic code table for this codon map the same way GeneticCode.setCodonTable(int) does but 
      throws a codon table non-existence exception if a non-implemented codon table has been requested.  

      @see GeneticCode#setCodonTable

      @param table_id a genetic code table number 
    */

    public void setSafeCodonTable(int table_id) 
               throws NoSuchCodonTableException;

}
