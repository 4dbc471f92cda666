/*
 * Installs FileActionListener on a JFileChooser and captures System.out to check three cases:
 * approving prints the chosen path on one line, cancelling prints nothing, and approving prints
 * nothing once an approve mnemonic is set.
 */
package fennerex.sequencetools;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.swing.JFileChooser;

import org.junit.Test;

public class FileActionListenerTest{

	@Test
	public void printsOnlyAnApprovedFileUnlessAnApproveMnemonicIsSet(){
		JFileChooser chooser = new JFileChooser();
		chooser.addActionListener(new FileActionListener());
		File file = new File("sample.fasta").getAbsoluteFile();
		chooser.setSelectedFile(file);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try{
			chooser.approveSelection();
			assertEquals(file.toString() + System.lineSeparator(), printed.toString());
			printed.reset();
			chooser.cancelSelection();
			assertEquals("", printed.toString());
			chooser.setApproveButtonMnemonic('O');
			chooser.approveSelection();
			assertEquals("", printed.toString());
		}
		finally{
			// Restores the real stream even when an assertion fails, so later tests print to the
			// console again.
			System.setOut(out);
		}
	}
}
