/*
 * Shows the inclined-plane angle and the normal and shear stress on that plane, all read from the
 * driver's solver, and lets the user change the angle. A typed angle in degrees and a slider
 * position in tenths of a degree both go through setSolverTheta, which stores radians in the
 * solver and calls driver.update(). The two stress fields are disabled and only display solver
 * results. update() refreshes every widget from the solver, and the constructor calls it last so
 * the fields are filled before the panel is shown.
 */
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class MohrThetaStrs extends JPanel {
    protected MohrDriver driver; 

    protected ImageIcon i_theta;
    protected ImageIcon i_sigtheta;
    protected ImageIcon i_tautheta;

    protected JTextField f_theta;
    protected JTextField f_sigtheta;
    protected JTextField f_tautheta;

    protected JSlider s_theta;

    /**
     * frm_str shows stresses with two decimals and frm_ang shows angles with one; both use the
     * default locale's symbols for output and for parsing.
     */
    protected DecimalFormat frm_str; 
    protected DecimalFormat frm_ang; 

    protected SliderListener s_listener;


//-------------------------------
// MohrThetaStrs
//-------------------------------

    MohrThetaStrs(MohrDriver driver) {
        this.driver = driver; 
        
        JLabel lab;
        JPanel pan; 
        JPanel pan_sig; 
        JPanel pan_tau; 
        
        Dimension lab_sz  = new Dimension(30,20);
        Dimension s_theta_sz = new Dimension(30,20);
        
        frm_str = new DecimalFormat("####0.00");
        frm_ang = new DecimalFormat("###0.0"); 

        Font fnt = new Font("Times New Roman", Font.BOLD | Font.ITALIC, 14);

        s_listener = new SliderListener(); 

	// -- Theta                         -- 
        
        f_theta = new JTextField(5); 
        f_theta.setHorizontalAlignment(JTextField.RIGHT); 
        f_theta.setToolTipText("Ângulo do plano inclinado"); 

        pan = new JPanel();

        i_theta = new ImageIcon(getClass().getResource("images/label_theta.gif"));

        lab = new JLabel(i_theta); 
        lab.setFont(fnt); 
        lab.setHorizontalAlignment(JLabel.RIGHT); 
        lab.setPreferredSize(lab_sz); 
        lab.setLabelFor(f_theta); 

        pan.add(lab);
        pan.add(f_theta);

        f_theta.addActionListener(
            new ActionListener() {

                public void actionPerformed(ActionEvent ae) {

                  double theta;
               
                  try {
                      // parse reads a number from the start of the text and ignores what follows,
                      // so the field's own "30.0°" parses back as 30.0. The typed value is passed
                      // on in degrees without being limited to 0..180.
                      theta = frm_ang.parse(f_theta.getText()).doubleValue();
                  }
                  catch (ParseException pe) {  
                      // Text with no leading number, such as an empty field, is discarded by
                      // rewriting the field from the solver's current angle.
                      updateTheta();
                      return; 
                  }		    

                  setSolverTheta(theta);
                  
                }

            }       // -- end ActionListener                  -- 

        );


	// -- sigmatheta                    -- 
        
        f_sigtheta = new JTextField(5); 
        // Display only: the solver computes this value, so the user cannot type into it.
        f_sigtheta.setEnabled(false);
        f_sigtheta.setHorizontalAlignment(JTextField.RIGHT); 
        f_sigtheta.setToolTipText("Tensão normal do plano inclinado"); 

        pan_sig = new JPanel();
        
        i_sigtheta = new ImageIcon(getClass().getResource("images/label_sigtheta.gif"));

        lab = new JLabel(i_sigtheta);
        lab.setFont(fnt); 
        lab.setPreferredSize(lab_sz); 
        lab.setHorizontalAlignment(JLabel.RIGHT); 
        lab.setLabelFor(f_sigtheta); 

        pan_sig.add(lab);
        pan_sig.add(f_sigtheta);

	// -- tautheta                      -- 
        
        f_tautheta = new JTextField(5); 
        f_tautheta.setEnabled(false);
        f_tautheta.setHorizontalAlignment(JTextField.RIGHT); 
        f_tautheta.setToolTipText("Tensão de cisalhamento do plano inclinado"); 

        pan_tau = new JPanel();
        
        i_tautheta = new ImageIcon(getClass().getResource("images/label_tautheta.gif"));

        lab = new JLabel(i_tautheta); 
        lab.setFont(fnt); 
        lab.setPreferredSize(lab_sz); 
        lab.setHorizontalAlignment(JLabel.RIGHT); 
        lab.setLabelFor(f_tautheta); 

        pan_tau.add(lab);
        pan_tau.add(f_tautheta);

        // The slider works in tenths of a degree, so 0..1800 covers 0..180 degrees; an angle of
        // 0.5236 rad (30°) becomes 300. The value is rounded, so 29.99999° gives 300, not 299.
        s_theta = new JSlider(JSlider.HORIZONTAL, 0, 1800, (int) Math.round( 10. * Math.toDegrees(driver.getSolver().getTheta()) )  );
        s_theta.setToolTipText("Ajuste do ângulo do plano inclinado"); 
        s_theta.setPreferredSize(s_theta_sz);
        s_theta.addChangeListener(s_listener); 

        // Two rows, with the column count derived from the four components, give two columns: the
        // angle field and slider on top, and the normal and shear stress fields below, in the
        // order they are added.
        setLayout( new GridLayout(2,0) );
       
        add(pan);
        add(s_theta);
        add(pan_sig); 
        add(pan_tau);

        update(); 

    }
       


   /*
    * Portuguese
    */

    public void setPortuguese() { 

        // Only the tooltips change with the language, because the labels are images; the
        // constructor sets these same Portuguese texts.
        f_theta.setToolTipText("Ângulo do plano inclinado"); 
        f_sigtheta.setToolTipText("Tensão normal do plano inclinado"); 
        f_tautheta.setToolTipText("Tensão de cisalhamento do plano inclinado");    
        s_theta.setToolTipText("Ajuste do ângulo do plano inclinado"); 

    }

   /*
    * English
    */

    public void setEnglish() { 

        f_theta.setToolTipText("Angle of inclined plane"); 
        f_sigtheta.setToolTipText("Normal stress of inclined plane"); 
        f_tautheta.setToolTipText("Shear stress of inclined plane");    
        s_theta.setToolTipText("Adjust the angle of inclined plane"); 

    }

//-------------------------------
// setSolverTheta
//-------------------------------

   /*
    * Sets the theta in the driver.solver
    */

   protected void setSolverTheta(double theta) { 

       // The argument is in degrees and the solver keeps radians, so 30 becomes 0.5236.
       theta = Math.toRadians(theta); 
       
       driver.getSolver().setTheta(theta);

       // Called only after setTheta, so whatever the driver refreshes reads the new angle.
       driver.update(); 

   }

//-------------------------------
// updateTheta
//-------------------------------

   /*
    * Updates the theta in the GUI
    */

   protected void updateTheta() { 

       double theta = driver.getSolver().getTheta(); 

       // One decimal plus a degree sign, so 0.5236 rad shows as 30.0°; the sign is ignored again
       // when the field is parsed.
       f_theta.setText( frm_ang.format( Math.toDegrees(theta) ) + "°");

   }

//-------------------------------
// updateSigmaTheta 
//-------------------------------

   /*
    * Updates sigmatheta 
    */

   protected void updateSigmaTheta() { 

       double val = driver.getSolver().SigmaTheta(); 

       // Two decimals, so -3.456 shows as -3.46.
       f_sigtheta.setText( frm_str.format(val) );

   }

//-------------------------------
// updateTauTheta
//-------------------------------

   /*
    * Updates tautheta
    */

   protected void updateTauTheta() { 

       double val = driver.getSolver().TauTheta(); 

       f_tautheta.setText( frm_str.format(val) );

   }

//-------------------------------
// updateSlider
//-------------------------------

   /*
    * Updates the slider for theta
    */

   protected void updateSlider() { 

       // Same conversion as in the constructor: degrees times ten, rounded.
       int val = (int) Math.round( 10. * Math.toDegrees(driver.getSolver().getTheta()) ); 

       // setValue notifies SliderListener when the value changes, and the listener passes the
       // rounded tenths back through setSolverTheta; when the value already matches, nothing is
       // fired.
       s_theta.setValue(val);

   }

//-------------------------------
// update
//-------------------------------

   /*
    * Updates all the components
    */

   void update() { 

       updateTheta(); 
       updateSlider(); 
       updateSigmaTheta(); 
       updateTauTheta(); 

   }

//-------------------------------
// SliderListener 
//-------------------------------

   /*
    * Handles changes in stateChanged from slider 
    */

   class SliderListener implements ChangeListener {

       public void stateChanged(ChangeEvent ce) {
           
           // Converts slider units back to degrees, so 455 gives 45.5.
           double theta = s_theta.getValue() / 10.0; 

           setSolverTheta(theta); 

           // The slider already holds the new value, so only the text fields are refreshed here
           // and updateSlider is not called.
           updateTheta(); 
           updateSigmaTheta(); 
           updateTauTheta(); 
 
       }
   }

}
