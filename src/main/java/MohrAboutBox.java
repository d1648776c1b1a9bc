/*
 * Builds the About dialog of the Mohr's circle program: a logo image on the west side, credits and
 * a short description in two read-only text areas in the center, and an OK button at the bottom.
 * The dialog starts with the Portuguese title and texts; setPortuguese and setEnglish swap the
 * title and both text areas between the two stored sets of strings. Closing it, by OK or by the
 * window close box, goes through exit_dlg, which hides the dialog and calls resetInfoDlg on the
 * MohrControls given to the constructor. The dialog is hidden rather than disposed, so the same
 * instance can be shown again.
 */
import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/*========================================= Classe MohrAboutBox =========================================*/
class MohrAboutBox extends JDialog {

    /**
     * Owner notified through resetInfoDlg whenever the dialog is closed; a null value here would
     * make exit_dlg fail.
     */
    private MohrControls controls;
  
    /**
     * Both language versions of each text are kept so the language can be switched at any time
     * without rebuilding the dialog.
     */
    private String creditsmsgpor;
    private String creditsmsgeng;
    private JTextArea creditstext;
    private String descriptionmsgpor;
    private String descriptionmsgeng;
    private JTextArea descriptiontext;

    public MohrAboutBox(MohrControls controls){
        this.controls = controls;

        setTitle("Sobre o programa de c\u00edrculo de Mohr ");

        //Create panel for logos.
        JPanel logopanel = new JPanel();
        logopanel.setLayout(new GridLayout(2,1));

        //Upper logo: college coat of arms.
        JLabel uplogo = new JLabel(new ImageIcon(getClass().getResource("images/brazaopucrio.gif")));
        // Lowered bevel outside and a 5-pixel empty margin inside, so the logo sits inset within
        // the bevel.
        BevelBorder border = new BevelBorder(BevelBorder.LOWERED);
        EmptyBorder empty = new EmptyBorder(5,5,5,5);
        CompoundBorder compborder = new CompoundBorder(border,empty);
        uplogo.setBorder(compborder);
        logopanel.add(uplogo);

        //Finalize logo group and add it to content pane.
        getContentPane().add(logopanel,BorderLayout.WEST);

        //Messages to be included in the credits text area.
        creditsmsgpor = 
            "e-Mohr: Ferramenta educacional para c\u00edrculo de Mohr\n\n"+
            "Copyright:\n"+
            "Joao Silva\n"+
            "Maria Costa\n"+
            "Pedro Almeida\n"+
            "Beatriz Lima\n"+
            "Tiago Nunes\n"+
            "Helena Moura\n\n"+
            "Vers\u00e3o 1.00, Setembro 2004\n\n"+
            "Pontif\u00edcia Universidade Cat\u00f3lica do Rio de Janeiro - PUC-Rio\n"+
            "Departamento de Engenharia Civil";
        creditsmsgeng = 
            "e-Mohr: Mohr's circle educational tool\n\n"+
            "Copyright:\n"+
            "Joao Silva\n"+
            "Maria Costa\n"+
            "Pedro Almeida\n"+
            "Beatriz Lima\n"+
            "Tiago Nunes\n"+
            "Helena Moura\n\n"+
            "Version 1.00, September 2004\n\n"+
            "Pontifical Catholic University of Rio de Janeiro - PUC-Rio\n"+
            "Civil Engineering Department";
        //Instantiate credits text area:
        creditstext = new JTextArea(creditsmsgpor);
        // Padding of 5 above and below and 10 on the sides keeps the text off the dialog edges.
        creditstext.setBorder(new EmptyBorder(5,10,5,10));
        creditstext.setFont(new Font("Helvetica",Font.BOLD,12));
        creditstext.setEditable(false);
        // Matching the dialog background makes the read-only area look like a label rather than an
        // input field.
        creditstext.setBackground(getBackground());

        //Include a new panel to allow box alignment
        JPanel textpanel = new JPanel();
        // Vertical box layout stacks the areas in the order they are added, credits above
        // description.
        textpanel.setLayout(new BoxLayout(textpanel,BoxLayout.Y_AXIS));
        textpanel.add(creditstext);

        //Messages to be included in the description text area.
        descriptionmsgpor = 
            "Este programa demonstra como funciona o \n"+
            "c\u00edrculo de Mohr para estado plano de tens\u00f5es. \n"+
            "Ele foi desenvolvido como projeto final da \n"+
            "disciplina CIV 2802 - Sistemas Gr\u00e1ficos para \n"+
            "Engenharia, PUC-Rio, no primeiro semestre de 2004.";
        descriptionmsgeng = 
            "This program demonstrates the behavior of \n"+
            "the Mohr's circle for plane stress state. \n"+
            "It was developed as the final project of \n"+
            "course CIV 2802 - Engineering Graphics Systems, \n"+
            "PUC-Rio, during the first semester of 2004.";
        //Instantiate description text area:
        descriptiontext = new JTextArea(descriptionmsgpor);
        descriptiontext.setBorder(new EmptyBorder(5,10,5,10));
        descriptiontext.setFont(new Font("Arial",Font.PLAIN,12));
        descriptiontext.setEditable(false);
        descriptiontext.setBackground(getBackground());

        //Add description text area to project information.
        textpanel.add(descriptiontext);
        //Finalize project information and add it to content pane.
        getContentPane().add(textpanel,BorderLayout.CENTER);

        //Create new button and listener.
        JButton OKbutton = new JButton("OK");
        OKbutton.addActionListener(new ActionListener(){
                                       // OK and the close box both route to exit_dlg, so the owner
                                       // is notified the same way on either path.
                                       public void actionPerformed(ActionEvent event){ exit_dlg(); }
                                   });
        //Finalize button group and add it to content pane.
        JPanel buttonpanel = new JPanel();
        buttonpanel.add(OKbutton);
        getContentPane().add(buttonpanel,BorderLayout.SOUTH);

        //Set default close operation on close request.
        addWindowListener(new WindowAdapter(){
                              public void windowClosing(WindowEvent event){ exit_dlg(); }
                          });

        //Size infobox to its content and prevent resize.
        pack();
        // pack sizes the dialog to the Portuguese texts set above; since resizing is off and the
        // language setters do not pack again, that size stays after switching to English.
        setResizable(false);
    }

    /**
     * Hides first, then tells controls; final so subclasses cannot change how closing is reported.
     */
    final void exit_dlg(){
        setVisible(false);
        controls.resetInfoDlg();
    }

    //Method called when change to portuguese language is requested.
    public void setPortuguese(){
        setTitle("Sobre o programa de c\u00edrculo de Mohr");
        creditstext.setText(creditsmsgpor);
        descriptiontext.setText(descriptionmsgpor);
    }

    //Method called when change to english language is requested.
    public void setEnglish(){
        // Replaces the title and both texts in place; everything else stays as built.
        setTitle("About the Mohr's circle program");
        creditstext.setText(creditsmsgeng);
        descriptiontext.setText(descriptionmsgeng);
    }
}
