/*
 * Dialog that summarizes Mohr's circle theory in four image tabs. It is built in Portuguese, with
 * an English image set created alongside it. setPortuguese and setEnglish retitle the dialog and
 * each tab, and swap the image label at each of the fixed indices 0 to 3, so the tab order used in
 * the constructor must match those indices. Closing with OK or with the window's close box hides
 * the dialog rather than disposing it, and then calls resetTheoryDlg on the owning controls.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class MohrTheory extends JDialog
{

  private MohrControls controls;
  private JTabbedPane tabbedpane;
  /**
   * Each topic has one image label per language, and both are created up front so that a language
   * switch only swaps components.
   */
  private JLabel signconvpor;
	private JLabel signconveng;
  private JLabel circlepor;
  private JLabel circleeng;
  private JLabel polepor;
  private JLabel poleeng;
  private JLabel controlptspor;
  private JLabel controlptseng;

  public MohrTheory(MohrControls controls)
  {

    this.controls = controls;

    setTitle("Resumo da teoria do círculo de Mohr");

    tabbedpane = new JTabbedPane();
    tabbedpane.setTabPlacement(JTabbedPane.TOP);
    getContentPane().add(tabbedpane, BorderLayout.CENTER);

    signconvpor = new JLabel(new ImageIcon(getClass().getResource("images/signconvpor.gif")));
    signconveng = new JLabel(new ImageIcon(getClass().getResource("images/signconveng.gif")));
    circlepor = new JLabel(new ImageIcon(getClass().getResource("images/circlepor.gif")));
    circleeng = new JLabel(new ImageIcon(getClass().getResource("images/circleeng.gif")));
    polepor = new JLabel(new ImageIcon(getClass().getResource("images/polepor.gif")));
    poleeng = new JLabel(new ImageIcon(getClass().getResource("images/poleeng.gif")));
    controlptspor = new JLabel(new ImageIcon(getClass().getResource("images/controlptspor.gif")));
    controlptseng = new JLabel(new ImageIcon(getClass().getResource("images/controlptseng.gif")));
    

    // The order in which tabs are added here fixes the indices the language setters rely on.
    tabbedpane.add("Convenção de Sinais", signconvpor);
    tabbedpane.add("Círculo de Mohr", circlepor);
    tabbedpane.add(" Pólo ", polepor);
    tabbedpane.add("Pontos de Controle", controlptspor);

    // This listener changes nothing.
    tabbedpane.getModel().addChangeListener(new ChangeListener()
    {
      public void stateChanged(ChangeEvent e)
      {
      }
    });


    JButton ok = new JButton("OK");

    ok.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        exit_dlg();
      }
    });

    JPanel okpanel = new JPanel();
    okpanel.add(ok);
    getContentPane().add(okpanel, BorderLayout.SOUTH);

    addWindowListener(new WindowAdapter() 
    {
      // A JDialog hides itself on close by default, and this listener also sends the close box
      // through exit_dlg so the controls are called the same way as with OK.
      public void windowClosing(WindowEvent e) { exit_dlg(); }
    });

    // Packing sizes the dialog to the Portuguese images before resizing is turned off.
    pack();
    setResizable(false);

  }

/***********************************************************************/

  final void exit_dlg()
  {
    // Hiding keeps the dialog and its current language, so it can be shown again later.
    setVisible(false);
    controls.resetTheoryDlg();
  }

/***********************************************************************/

public void setPortuguese(){
	setTitle("Resumo da teoria do círculo de Mohr");
	 tabbedpane.setTitleAt(0, "Convenção de Sinais");
    // setComponentAt replaces the content of the tab at that index while keeping its position.
    tabbedpane.setComponentAt(0, signconvpor);
    tabbedpane.setTitleAt(1, "Círculo de Mohr");
    tabbedpane.setComponentAt(1, circlepor);
    tabbedpane.setTitleAt(2, " Pólo ");
    tabbedpane.setComponentAt(2, polepor);
    tabbedpane.setTitleAt(3, "Pontos de Controle");
    tabbedpane.setComponentAt(3, controlptspor);
}

public void setEnglish(){
	setTitle("Summary of Mohr's circle theory");
	tabbedpane.setTitleAt(0, "Sign Convention");
    tabbedpane.setComponentAt(0, signconveng);
    tabbedpane.setTitleAt(1, "Mohr's Circle");
    tabbedpane.setComponentAt(1, circleeng);
    tabbedpane.setTitleAt(2, " Pole ");
    tabbedpane.setComponentAt(2, poleeng);
    tabbedpane.setTitleAt(3, "Control Points");
    tabbedpane.setComponentAt(3, controlptseng);

}

/***********************************************************************/

}
