package fennerex.sequencetools.translation;

/** Exception for handling a request to return an amino acid from a codon that is not in the codon map.

@see UniversalCodonMap#getAminoAcid
*/
public class NoSuchCodonException extends Exception
{

  /** the non-existent codon that was requested */
  String codon;

  /** Constructor
   * @param cdn the non-existent codon to record
    */
  public NoSuchCodonException( String cdn)
  {
    // Stored as given, so a null codon shows up as "null" in the message.
    codon = cdn;
  } 

  /** Return an informative error message to the user.
   * @return a message naming the non-existent codon
   */
  public String getMessage()
  {
    // The message is rebuilt on every call from the stored codon, for example "The codon xyz does
    // not exist."
    StringBuffer msg = new StringBuffer("The codon ");
    msg.append(codon);
    msg.append(" does not exist.");
    return msg.toString();
  }



 }
