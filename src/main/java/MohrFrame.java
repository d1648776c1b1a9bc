/*
 * Main application window. It holds the MohrPanel in its centre and a single File menu whose exit
 * item asks for confirmation before ending the process. The frame is built in Portuguese and
 * switches to English only after the menus exist. setPortuguese and setEnglish change just the
 * frame's title, its menu texts and the is_portuguese flag. That flag chooses the language of the
 * exit confirmation. The panel is told the language only once, when it is constructed.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

/**
 * <p>Title: e-Mohr</p>
 *
 * <p>Description: e-Mohr stands for an electronic implementation of the
 * Mohr's Circle plotting program.</p>
 *
 * @see javax.swing.JFrame
 * @see MohrPanel
 */

public class MohrFrame extends JFrame {
	private MohrPanel target;
	private JMenuBar menu_bar;
	private JMenu file_menu;
	private JMenuItem exitoption;
	private MohrDriver driver;
	/**
	 * Read by exitDialog to pick the language of the confirmation prompt.
	 */
	private boolean is_portuguese;

	/**
	 * Constructor <code>MohrFrame</code> which takes the desired width and
	 * height of the frame along with a flag which indicates wether the language
	 * to be used should be Portuguese or not, which should otherwise default to
	 * English.
	 *
	 * @param _w width of the <code>MohrFrame</code>
	 * @param _h height of the <code>MohrFrame</code>
	 * @param _is_portuguese whether Portuguese language flag should be set on
	 *                       or not
	 * @see setPortuguese
	 * @see setEnglish
	 */
	MohrFrame(int _w, int _h, boolean _is_portuguese) {
		super();

		// Closing the window ends the program without the confirmation the menu asks for.
		addWindowListener(new MohrFrameWindowListener(this));

		// Initialize the language flag type
		is_portuguese = _is_portuguese;

		// Now we set the main panel
		setTitle("e-Mohr: círculo de Mohr para estado plano de tensões");
		// The panel is created before the menus and receives this frame as its owner.
		target = new MohrPanel(this, _is_portuguese);

		// Build the menus
		buildMenus();

		getContentPane().add(target, BorderLayout.CENTER);

		// pack lays out the content first, then the requested size replaces the packed size.
		pack();

		// The English switch below writes to file_menu and exitoption, so it must stay after
		// buildMenus or it would dereference null fields.
		setSize(new Dimension(_w, _h));

		// Switch to English unless Portuguese was requested
		if (!_is_portuguese) setEnglish();

		// Finally show the frame
		show();
	}

	/**
	 * Default constructor <code>MohrFrame</code> with desired width and
	 * height arguments coded as 800x576 (800 pixels wide by 576 pixels high).
	 * This version of the constructor is intended to enforce the default
	 * Portuguese language.
	 *
	 * @see setPortuguese
	 */
	MohrFrame() {
		this(800, 576, true);
	}

	/**
	 * Constructor <code>MohrFrame</code> with desired width and height
	 * arguments. This version of the class constructor is intended to enforce
	 * the default Portuguese language for the program.
	 *
	 * @param _w integer width of the <code>MohrFrame</code> window
	 * @param _h integer height of the <code>MohrFrame</code> window
	 * @see setPortuguese
	 */
	MohrFrame(int _w, int _h) {
		this(_w, _h, true);
	}

	/**
	 * Constructor <code>MohrFrame</code> being coded to the default width and
	 * height dimensions of 800x576 (800 pixels wide by 576 pixels high) and
	 * accepting a flag to indicate whether its use is intended in the
	 * Portuguese language or not.
	 *
	 * @param _is_portuguese if Portuguese language should be set on
	 * @see setPortuguese
	 */
	MohrFrame(boolean _is_portuguese) {
		this(800, 576, _is_portuguese);
	}

	/**
	 * Method <code>setPortuguese</code>sets the default Portuguese language
	 * for the <code>MohrFrame</code> and must be called anytime the user
	 * chooses to change the language to Portuguese.
	 *
	 * @see setEnglish
	 */
	public void setPortuguese() {
		// Set first so that a later exit prompt appears in Portuguese.
		is_portuguese = true;
		setTitle("e-Mohr: círculo de Mohr para estado plano de tensões");

		file_menu.setText("Arquivo");
		exitoption.setText("Sair...");
	}

	/**
	 * Method <code>setEnglish</code>sets the default English language for the
	 * <code>MohrFrame</code> and must be called anytime the user chooses to
	 * change the language to English.
	 *
	 * @see setPortuguese
	 */
	public void setEnglish() {
		// Only the frame is relabelled here; the panel and toolbar are switched by their own
		// methods.
		is_portuguese = false;
		setTitle("e-Mohr: Mohr's circle for plane stress state");

		file_menu.setText("File");
		exitoption.setText("Exit...");
	}

	/**
	 * Private helper method <code>buildMenus</code> builds the menu bar with
	 * the <code>File</code> menu.
	 *
	 * @see addExitItem
	 */
	private void buildMenus() {
		menu_bar = new JMenuBar();

		// let's start adding the file menu
		file_menu = new JMenu("Arquivo");
		// addExitItem adds to file_menu, so the menu must be created before this call.
		addExitItem();
		menu_bar.add(file_menu);

		setJMenuBar(menu_bar);
	}

	/**
	 * Method <code>addExitItem</code> adds the <code>Exit</code> menu item to
	 * the <code>File</code> menu that is called by the <code>buildMenus</code>
	 * method.
	 * It also provides a confirmation dialog to settle user's will as a
	 * follow-up to his/her desire to exit the program.
	 *
	 * @see buildMenus
	 */
	private void addExitItem() {

		exitoption = new JMenuItem("Sair...");
		exitoption.setMnemonic('r');
		exitoption.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent _e) {
				// showOptionDialog returns 0 (YES_OPTION) for Yes. No returns 1 and dismissing the
				// dialog returns -1, and both leave the program running.
				if (exitDialog() == 0) {
					// The window is disposed before System.exit ends the JVM.
					dispose();
					System.exit(0);
				}
			}
		});
		file_menu.add(exitoption);
	}

	/**
	 * Private helper method <code>exitDialog</code> resorts to a
	 * <code>JOptionPane</code> set up to request the user to confirm his/her
	 * desire to exit.
	 *
	 * @see exitDialog
	 */
	private int exitDialog() {
		int choice;

		if (is_portuguese) {
			// With null icon, options and initial value, JOptionPane falls back to its default
			// question icon and the standard Yes/No buttons for YES_NO_OPTION.
			choice = JOptionPane.showOptionDialog(
					getContentPane(),
					"Realmente quer sair?",
					"Confirmação de saída",
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE,
					null, null, null);
		}
		else {
			choice = JOptionPane.showOptionDialog(
					getContentPane(),
					"Do you really want to exit?",
					"Exit Confirmation",
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE,
					null, null, null);
		}

		return(choice);
	}
}
