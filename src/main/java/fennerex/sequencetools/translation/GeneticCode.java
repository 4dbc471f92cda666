package fennerex.sequencetools.translation;

/** 
    Interface defining the getCodonTable and setCodonTable methods of a codon map.

    @see SafeGeneticCode
*/

public interface GeneticCode {

  /** 
      Returns the genetic code table number used by this codon map.  
 
      @see #setCodonTable

      @return a genetic code table number 
    */

    public abstract int getCodonTable();


/** 
        Sets the genetic code table for this codon map.

        @see #getCodonTable

        @param table_id a genetic code table number
*/

    public abstract void setCodonTable(int table_id);



}
