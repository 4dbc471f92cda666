package fennerex.sequencetools;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

/**
 * Prints the path of the file chosen in a JFileChooser that fires this listener.
 */
public class FileActionListener implements ActionListener {

  public void actionPerformed(ActionEvent e){
    JFileChooser j = (JFileChooser) e.getSource();
    // The file is printed only on approval (not on cancel), and only when the chooser has no
    // approve mnemonic set; any other mnemonic suppresses the output.
    if (JFileChooser.APPROVE_SELECTION.equals(e.getActionCommand()) && j.getApproveButtonMnemonic() == 0) 
        System.out.println(j.getSelectedFile().toString());
  };

}
