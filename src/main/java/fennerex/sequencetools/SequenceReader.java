/*
 * Reads a sequence file into this list, one BioSequence per record, in file order. The constructor
 * looks at the first line to pick one of four extractors, then reopens the file and lets that
 * extractor read it to the end. All extractors share stringBuffer: each adds a new BioSequence to
 * the list as soon as its header is seen, but sets its sequence text only when the next header
 * arrives or input runs out. Callers then take records with getBioSequence.
 */
package fennerex.sequencetools;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SequenceReader extends ArrayList{

  private BufferedReader br;
  private Pattern p;
  private String inputFile;
  private StringBuffer stringBuffer;
  private BioSequence bioSequence;
  
  /**
   * Imports biosequences.  Accepts FASTA, GenBank and EMBL formats (anything else is read as a plain sequence).
   * SequenceReader has a list-like behavior: Use getBioSequence to get the first BioSequence
   * and remove it. To iterate through the list, get(0) and remove it.
   *
   */

  
  public SequenceReader(String inputFileParam) {

    inputFile = inputFileParam;
    stringBuffer = new StringBuffer();
    bioSequence = null;
    // Matches a single whitespace or digit character, so replaceAll turns "  61 acgtacgt acgt"
    // into "acgtacgtacgt".
    p = Pattern.compile("[\\s\\d]");
    

    try{

    br = new BufferedReader(
      new FileReader(inputFile));

    // Only the first line picks the format. The reader is then reopened so the extractor sees that
    // line again; an empty file gives null here and prints a stack trace. The reader is closed below.
    String firstLine = br.readLine();
    br.close();
    br = new BufferedReader( new FileReader(inputFile));

    if (firstLine.matches("^ID.*")){

      extractEmblSequences();
    }


    else if(firstLine.matches("^LOCUS.*")){

      extractGenBankSequences();
    }

    else if (firstLine.matches(">.*")){
      extractFastaSequences();
    }
    else{
      extractDefaultSequence();
    }

    }
    catch(Exception e){
    e.printStackTrace();
    }
    finally{
      // Runs even when detection or extraction failed, so the file is closed in every case; an
      // error while closing is ignored.
      try{ br.close(); } catch(Exception e){ }
    }
  }


  
  private void extractEmblSequences(){
    
    try{
      while(br.ready()){
        String currentLine = br.readLine();

        if (currentLine.matches("^ID.*")){

          // The previous record's residues are still in stringBuffer, so they are stored before
          // the buffer is cleared for the new record.
          if(bioSequence != null){
            bioSequence.setSequence(stringBuffer.toString());			
          }

          stringBuffer.delete(0,stringBuffer.length());
          bioSequence = new BioSequence();
          add(bioSequence);			

          // The name is the second whitespace-separated token of the ID line; a line without one
          // throws, which ends extraction through the catch below and keeps the records already
          // added.
          String[] arguments = currentLine.split("\\s+");	
          bioSequence.setName(arguments[1]);
        }

      if(currentLine.matches("^SQ.*")){
      
        // The SQ line itself holds no residues; data lines follow up to a line starting with "//",
        // which is read and dropped.
        currentLine = br.readLine();

        // A file ending before "//" makes readLine return null, which ends the sequence as "//"
        // does.
        while(currentLine != null && !currentLine.matches("^//.*")){
          Matcher m = p.matcher(currentLine);
          currentLine = m.replaceAll("");
          stringBuffer.append(currentLine);
          currentLine = br.readLine();
        }
      }
    }

    // Stores the last record, which has no following ID line to trigger it.
    if(bioSequence != null){
      bioSequence.setSequence(stringBuffer.toString());
    }
    }
    catch(Exception e){
      e.printStackTrace();
    }
  }
  



  private  void extractGenBankSequences(){

    // This local hides the field, so this extractor and the FASTA one never set the field.
    BioSequence bioSequence = null;

    try{

      while(br.ready()){

        String currentLine = br.readLine();
        
        if(currentLine.matches("^LOCUS.*")) {

          if(bioSequence != null){
            bioSequence.setSequence( stringBuffer.toString());
          }

          stringBuffer.delete(0,stringBuffer.length());
          bioSequence = new BioSequence();									
          add(bioSequence);
          String[] arguments = currentLine.split("\\s+");
          bioSequence.setName(arguments[1]); 
          } 

        if(currentLine.matches("^ORIGIN.*")){
          currentLine = br.readLine();

          while(currentLine != null && !currentLine.matches("^//.*")){
            Matcher m = p.matcher(currentLine);
            currentLine = m.replaceAll("");
            stringBuffer.append(currentLine);
            currentLine = br.readLine();
            }
          }


        }
      if(bioSequence != null){
        bioSequence.setSequence(stringBuffer.toString());
        }
      }
    
    catch(Exception e){
      e.printStackTrace();
    }
  }




  private void extractFastaSequences(){
    BioSequence bioSequence = null;
    
    try{
      while(br.ready()){

        String currentLine = br.readLine();
      
        if(currentLine.matches("^>.*")){
          if(bioSequence != null){
            bioSequence.setSequence(stringBuffer.toString());
          }

          stringBuffer.delete(0,stringBuffer.length());

          bioSequence = new BioSequence();
          add(bioSequence);
          String name;
			
          // The name runs from after '>' to the first space, so ">seq1 human" gives "seq1"; with
          // no space it is the rest of the line.
          if(currentLine.indexOf(" ") > 0){
            name = currentLine.substring(1, currentLine.indexOf(" "));
          }
          else{
            name = currentLine.substring(1, currentLine.length());
          }
          bioSequence.setName( name); 
        }
        else{
        // FASTA data lines are appended as read, with no removal of digits or whitespace, unlike
        // the other formats.
        stringBuffer.append(currentLine);
        }

      }
      if(bioSequence != null){
        bioSequence.setSequence(stringBuffer.toString());
       }
    }
    catch(Exception e){
      e.printStackTrace();
    }
    
  }





  /**
   * Fallback for an unrecognized first line: the whole file becomes one record named by the given
   * path, with digits and whitespace stripped from every line, the first one included.
   */
  private void extractDefaultSequence(){

    bioSequence = new BioSequence();
    add(bioSequence);
    bioSequence.setName(inputFile);
    try{
      while(br.ready()){

      String currentLine = br.readLine();

      Matcher m = p.matcher(currentLine);
      currentLine = m.replaceAll("");
      stringBuffer.append(currentLine);
      }
      if(bioSequence != null){
        bioSequence.setSequence(stringBuffer.toString());	
       }		
    }

    catch(Exception e){
      e.printStackTrace();
    }

  }

  /**
   * The constructor's finally block has already closed this reader before any caller can get it.
   */
  public BufferedReader getBufferedReader(){
    return this.br;
  }

  
  /**
   * Takes and removes the first record, so repeated calls walk the file in order; on an empty list
   * get(0) throws IndexOutOfBoundsException.
   */
  public BioSequence getBioSequence(){
    BioSequence bioSequence = (BioSequence) this.get(0);
    this.remove(0);
    
    return bioSequence;
  }


}
