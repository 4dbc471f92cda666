package fennerex.sequencetools.translation;

/** Exception for handling a request for a codon table that has not been implemented.

@see UniversalCodonMap#setSafeCodonTable
*/
public class NoSuchCodonTableException extends Exception
{

  /** the non-existent codon table number that was requested */
  int codonTable;

  /** Constructor
   * @param cTable the non-existent codon table to record
    */
  public NoSuchCodonTableException( int cTable)
  {
    // Any int is accepted, including negatives and zero; the number is only recorded for the
    // message.
    codonTable = cTable;
  } 

  /** Return an informative error message to the user.
   * @return a message naming the non-existent codon table number
   */
  public String getMessage()
  {
    // For a request of table 5 this yields "Codon table 5 has not been implemented."
    StringBuffer msg = new StringBuffer("Codon table ");
    msg.append(String.valueOf(codonTable));
    msg.append(" has not been implemented.");
    return msg.toString();
  }



 }
