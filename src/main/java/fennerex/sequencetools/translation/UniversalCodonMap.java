package fennerex.sequencetools.translation;

     /** Codon map for the universal genetic code. The assignment of the codon tga depends on the chosen codon table.

@see CodonMap

*/

public class UniversalCodonMap extends CodonMap {

  public UniversalCodonMap() {
    super();
  }

  /** 
      This universal codon map always reports code table 0.

      @return 0
*/

  public int getCodonTable() {
      return 0;
  } 

 
  /**
     Assigns tga as a stop codon for table 1 and as Trp for table 4; other tables are ignored.

     @param table_id the codon table to use
  */
  public void setCodonTable(int table_id) 
  {
    // Only the tga entry differs between tables; any other table number leaves the map unchanged
    // without any error.
    if (table_id == 1) {
      put("tga","*");
    } else {
      if (table_id == 4) put("tga", "W");
    }

  }
  
  /**
     Set the codon table to one of the tables which is consistent with this universal codon map.

     @param table_id the codon table to use

     @throws NoSuchCodonTableException NoSuchCodonTableException will be thrown if a table other than 1 or 4 is requested.
  */
  public void setSafeCodonTable(int table_id) 
              throws NoSuchCodonTableException
  {
    // Same assignments as setCodonTable, but any number other than 1 or 4 throws instead of being
    // ignored.
    if (table_id == 1) {
      put("tga","*");
    } else {
      if (table_id == 4) put("tga", "W");
      else throw new NoSuchCodonTableException(table_id);
    }

  }
  

  public String getAminoAcid(String key) 
           throws NoSuchCodonException
  {
    // Keys are stored in lower case, so input like "TGA" must be folded first; a null key throws
    // NullPointerException here.
    key = key.toLowerCase();

    // codons missing from the map do not exist
    if (get(key) == null) {
      // The lower-cased key is reported, not the caller's original spelling.
      throw new NoSuchCodonException(key);
    } else { 
      return (String)get(key);
    }
  }


}
