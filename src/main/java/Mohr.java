/*
 * Starts the Mohr's circle program either inside an applet or as a standalone application. In
 * init, the Frame and Language applet parameters decide the layout: with Frame equal to Window the
 * applet area holds only a button that creates a MohrFrame per click, otherwise a MohrPanel is
 * embedded to fill the applet area. Language decides the boolean passed to those constructors,
 * false for English and true for any other value. Run as an application, main creates a MohrFrame
 * with its no-argument constructor.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JPanel;

/*======================================== Classe Mohr ====================================================*/

public class Mohr extends JApplet{
    /**
     * Empty; all setup waits for init, where applet parameters can be read.
     */
    public Mohr(){
    }

    //Applet initialization.
    public void init(){
        //Determine window or embedded location.
        if( getParameter("Frame").equals("Window") )
        {
            //Include button for launching program on a window.
            JButton MohrButton;
            // The language is checked once here, so each branch's listener has its boolean fixed.
            if( getParameter("Language").equals("English") )
            {
                MohrButton = new JButton("Launch e-Mohr program on a window");
                MohrButton.addActionListener(new ActionListener(){
                                                 //Event receiver for Mohr button.
                                                 public void actionPerformed(ActionEvent event){
                                                     // Each click creates another MohrFrame instance.
                                                     new MohrFrame(false);
                                                 }
                                             });   
            }
            else
            {
                MohrButton = new JButton("Dispara programa e-Mohr em uma janela");
                MohrButton.addActionListener(new ActionListener(){
                                                 //Event receiver for Mohr button.
                                                 public void actionPerformed(ActionEvent event){
                                                     new MohrFrame(true);
                                                 }
                                             });
            }
            //Build the frame as an etched bordered panel.
            JPanel buttonpanel = new JPanel();
            buttonpanel.setBorder(BorderFactory.createEtchedBorder());
            //Set border layout to free the applet area.
            buttonpanel.setLayout(new BorderLayout());
            //Add button to panel.
            buttonpanel.add(MohrButton);
            //Set button panel as default content pane.
            getContentPane().setLayout(new BorderLayout());
            // Added without a constraint, the panel goes to the BorderLayout center and takes the
            // whole applet area.
            getContentPane().add(buttonpanel);
        }
        else
        {
            //Set border layout to allow resizing applet area.
            getContentPane().setLayout(new BorderLayout());
            //Embed the program in the existing applet.
            MohrPanel panel;
            // Any Language value other than exactly English, including a different case, selects
            // true.
            if( getParameter("Language").equals("English") )
                panel = new MohrPanel(false);
            else
                panel = new MohrPanel(true);
            panel.setBorder(BorderFactory.createEtchedBorder());
            //Add applet panel to fill the space.
            getContentPane().add(panel);
        }
    }

    //Main method for creating a frame for playing the applet as an application.
    public static void main(String[] args){
        new MohrFrame();
    }
}
