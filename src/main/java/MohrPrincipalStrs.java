/*
 * Shows the four results that follow from the current plane stress state: maximum and minimum
 * principal stress, principal-plane angle and maximum shear stress. Each value sits in a read-only
 * text field beside an image label, and the four label-field pairs are laid out in a two-column
 * grid. The constructor builds the fields and fills them at once through update(), which reads
 * each value from the solver reached through the driver. Nothing here refreshes on its own, so
 * update() has to be called again after the stress state changes. The language methods change only
 * the tooltips, because the labels are images.
 */
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.text.DecimalFormat;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

//*****************************************************************************
//* MohrPrincipalStrs
//*****************************************************************************
class MohrPrincipalStrs extends JPanel {
  protected ImageIcon i_sig1;
  protected ImageIcon i_sig2;
  protected ImageIcon i_thetap;
  protected ImageIcon i_taumax;
  protected JTextField f_sig1;
  protected JTextField f_sig2;
  protected JTextField f_thetap;
  protected JTextField f_taumax;
  protected DecimalFormat frm_str;
  protected DecimalFormat frm_ang;
  /**
   * Read on every update, so it must be assigned before the constructor's closing call to
   * update().
   */
  protected MohrDriver driver;

  //***************************************************************************
  //* MohrPrincipalStrs
  //***************************************************************************
  MohrPrincipalStrs(MohrDriver driver_in) {
    driver = driver_in;

    // One preferred size shared by all four image labels keeps the text fields aligned in the
    // grid.
    Dimension ldim = new Dimension(30,20);
    // Number formatting
    frm_str = new DecimalFormat("####0.00");
    // Stresses get two decimals (100 shows as "100.00") and angles one decimal (45 shows as
    // "45.0").
    frm_ang = new DecimalFormat("###0.0");
    Font fnt = new Font("Times New Roman",Font.BOLD|Font.ITALIC,14);

    // Text Fields
    f_sig1 = new JTextField(5);
    // Disabled because these fields only display computed results and are never read back.
    f_sig1.setEnabled(false);
    f_sig1.setHorizontalAlignment(SwingConstants.RIGHT);
    f_sig1.setToolTipText("Tensão principal máxima");
    JPanel panel1 = new JPanel();
    // The image path is resolved relative to this class's package on the classpath.
    i_sig1 = new ImageIcon(getClass().getResource("images/label_sig1.gif"));
    JLabel label1 = new JLabel(i_sig1);
    label1.setFont(fnt);
    label1.setPreferredSize(ldim);
    label1.setHorizontalAlignment(SwingConstants.RIGHT);
    // Associates the label with its field so accessibility tools can name the field.
    label1.setLabelFor(f_sig1);
    panel1.add(label1);
    panel1.add(f_sig1);

    f_sig2 = new JTextField(5);
    f_sig2.setEnabled(false);
    f_sig2.setHorizontalAlignment(SwingConstants.RIGHT);
    f_sig2.setToolTipText("Tensão principal mínima");
    JPanel panel2 = new JPanel();
    i_sig2 = new ImageIcon(getClass().getResource("images/label_sig2.gif"));
    JLabel label2 = new JLabel(i_sig2);
    label2.setFont(fnt);
    label2.setPreferredSize(ldim);
    label2.setHorizontalAlignment(SwingConstants.RIGHT);
    label2.setLabelFor(f_sig2);
    panel2.add(label2);
    panel2.add(f_sig2);

    f_thetap = new JTextField(5);
    f_thetap.setEnabled(false);
    f_thetap.setHorizontalAlignment(SwingConstants.RIGHT);
    f_thetap.setToolTipText("Ângulo do plano de tensão principal");
    JPanel panel3 = new JPanel();
    i_thetap = new ImageIcon(getClass().getResource("images/label_thetap.gif"));
    JLabel label3 = new JLabel(i_thetap);
    label3.setFont(fnt);
    label3.setHorizontalAlignment(SwingConstants.RIGHT);
    label3.setPreferredSize(ldim);
    label3.setLabelFor(f_thetap);
    panel3.add(label3);
    panel3.add(f_thetap);

    f_taumax = new JTextField(5);
    f_taumax.setEnabled(false);
    f_taumax.setHorizontalAlignment(SwingConstants.RIGHT);
    f_taumax.setToolTipText("Tensão de cisalhamento máxima");
    JPanel panel4 = new JPanel();
    i_taumax = new ImageIcon(getClass().getResource("images/label_taumax.gif"));
    JLabel label4 = new JLabel(i_taumax);
    label4.setFont(fnt);
    label4.setPreferredSize(ldim);
    label4.setHorizontalAlignment(SwingConstants.RIGHT);
    label4.setLabelFor(f_taumax);
    panel4.add(label4);
    panel4.add(f_taumax);

    // Set the component's layouts
    setLayout(new GridLayout(0,2));
    // GridLayout(0,2) fills row by row, so sigma1 and sigma2 share the first row and the angle and
    // maximum shear share the second.
    add(panel1);
    add(panel2);
    add(panel3);
    add(panel4);

    // Update the text fields
    update();
  }

  //***************************************************************************
  //* setPortuguese
  //***************************************************************************
  public void setPortuguese() {
    // Same tooltip texts as the constructor sets, so switching back restores the initial state.
    f_sig1.setToolTipText("Tensão principal máxima");
    f_sig2.setToolTipText("Tensão principal mínima");
    f_thetap.setToolTipText("Ângulo do plano de tensão principal");
    f_taumax.setToolTipText("Tensão de cisalhamento máxima");
  }
  
  //***************************************************************************
  //* setEnglish
  //***************************************************************************
  public void setEnglish() {
    // The labels are images, so the tooltips are the only text that changes language.
    f_sig1.setToolTipText("Maximum principal stress");
    f_sig2.setToolTipText("Minimum principal stress");
    f_thetap.setToolTipText("Angle of principal stress plane");
    f_taumax.setToolTipText("Maximum shear stress");
  }

  //***************************************************************************
  //* updateSigma1
  //***************************************************************************
  protected void updateSigma1() {
    // Sigma1 is center plus radius; for sigmax 100, sigmay 50 and tauxy 25 that is 75 + 35.355,
    // shown as "110.36".
    double sig1 = driver.getSolver().Sigma1();
    f_sig1.setText(frm_str.format(sig1));
  }
  
  //***************************************************************************
  //* updateSigma2
  //***************************************************************************
  protected void updateSigma2() {
    // Sigma2 is center minus radius; for the same state, 75 - 35.355 gives "39.64".
    double sig2 = driver.getSolver().Sigma2();
    f_sig2.setText(frm_str.format(sig2));
  }
  
  //***************************************************************************
  //* updateThetaP
  //***************************************************************************
  protected void updateThetaP() {
    // ThetaP comes in radians in the range 0 to PI; for the state above it is PI/8, shown as
    // "22.5°".
    double thetap = driver.getSolver().ThetaP();
    f_thetap.setText(frm_ang.format(Math.toDegrees(thetap))+"\u00B0");
  }
  
  //***************************************************************************
  //* updateTauMax
  //***************************************************************************
  protected void updateTauMax() {
    // Maximum shear equals the circle radius, 35.36 for the state above.
    double taumax = driver.getSolver().TauMax();
    f_taumax.setText(frm_str.format(taumax));
  }
  
  //***************************************************************************
  //* update
  //***************************************************************************
  void update() {
    // The four updates read the solver independently, so their order does not matter.
    updateSigma1();
    updateSigma2();
    updateThetaP();
    updateTauMax();
  }

}
