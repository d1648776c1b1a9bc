/*
 * Shows and edits the three in-plane stress components held by the driver's solver: the normal
 * stresses in x and y and the shear stress xy, each in its own labelled, right-aligned text field.
 * Pressing Enter in a field parses its text with a two-decimal format, writes the number into the
 * solver and asks the driver to update. Text that does not parse is replaced by the solver's
 * current value. update copies all three solver values back into the fields and runs once at the
 * end of construction, so the driver must already supply a solver when this panel is built.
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
import javax.swing.JTextField;
import javax.swing.SwingConstants;

class MohrStateStrs extends JPanel {

  /**
   * Source of the solver that every field reads from and writes to, and the object asked to update
   * after each accepted edit.
   */
  protected MohrDriver driver;

  protected ImageIcon i_sigx;
  protected ImageIcon i_sigy;
  protected ImageIcon i_tauxy;
  protected JTextField f_sigx;
  protected JTextField f_sigy;
  protected JTextField f_tauxy;

  /**
   * Used both to parse typed text and to format solver values, so fields show two decimals with no
   * grouping; for example, 3.14159 becomes 3.14 and 1234567.0 becomes 1234567.00.
   */
  protected DecimalFormat frm_str;
  protected DecimalFormat frm_ang;

/***********************************************************************/

  MohrStateStrs(MohrDriver driver) {

    super();

    this.driver = driver;

    JPanel sigx_panel;
    JPanel sigy_panel;
    JPanel tauxy_panel;
    JLabel label;

    // The same preferred size is given to each image label so the label columns of the three rows
    // line up.
    Dimension labdim = new Dimension(30,20);

    frm_str = new DecimalFormat("####0.00");
    frm_ang = new DecimalFormat("###0.0");

    Font lfont = new Font("Times New Roman", Font.BOLD | Font.ITALIC, 14);

    f_sigx = new JTextField(5);
    f_sigx.setHorizontalAlignment(SwingConstants.RIGHT);
    
    f_sigx.setToolTipText("Tensão normal na direção horizontal");
    sigx_panel = new JPanel();

    //Cria o label.
    i_sigx = new ImageIcon(getClass().getResource("images/label_sigx.gif"));
    label = new JLabel(i_sigx);
    label.setFont(lfont);
    label.setPreferredSize(labdim);
    label.setHorizontalAlignment(SwingConstants.RIGHT);
    label.setLabelFor(f_sigx);

    // Adiciona os componentes ao painel.
    sigx_panel.add(label);
    sigx_panel.add(f_sigx);
    
    f_sigx.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e) {
        double dblx;
        // DecimalFormat.parse reads a number from the start of the text and ignores what follows,
        // so 12abc is taken as 12. Empty text, or text that does not start with a number, throws
        // ParseException.
        try { dblx = frm_str.parse(f_sigx.getText()).doubleValue(); }
        catch (ParseException pe) {updateSigmaX(); return; }
        setSolverSigmaX(dblx);
      }
    });
    
    // Seja a tensão normal na direção y.
    f_sigy = new JTextField(5);
    f_sigy.setHorizontalAlignment(SwingConstants.RIGHT);
    
    f_sigy.setToolTipText("Tensão normal na direção vertical");
    sigy_panel = new JPanel();

    //Cria o label.
    i_sigy = new ImageIcon(getClass().getResource("images/label_sigy.gif"));
    label = new JLabel(i_sigy);
    label.setFont(lfont);
    label.setPreferredSize(labdim);
    label.setHorizontalAlignment(SwingConstants.RIGHT);
    label.setLabelFor(f_sigy);

    // Adiciona os componentes ao painel.
    sigy_panel.add(label);
    sigy_panel.add(f_sigy);

    f_sigy.addActionListener(new ActionListener() 
    {
      public void actionPerformed(ActionEvent e) 
      {
        double dblx;
        try { dblx = frm_str.parse(f_sigy.getText()).doubleValue(); 
        }
        catch (ParseException pe) { updateSigmaY(); return; }
        setSolverSigmaY(dblx);
      }
    });

    // Seja a tensão de cisalhamento xy.
    f_tauxy = new JTextField(5);
    f_tauxy.setHorizontalAlignment(SwingConstants.RIGHT);
    
    f_tauxy.setToolTipText("Tensão de cisalhamento para o elemento horizontal");

    tauxy_panel = new JPanel();

    //Cria o label.
    i_tauxy = new ImageIcon(getClass().getResource("images/label_tauxy.gif"));
    label = new JLabel(i_tauxy);    
    label.setFont(lfont);
    label.setHorizontalAlignment(SwingConstants.RIGHT);
    label.setPreferredSize(labdim);
    label.setLabelFor(f_tauxy);

    // Adiciona os componentes ao painel.
    tauxy_panel.add(label);
    tauxy_panel.add(f_tauxy);

    f_tauxy.addActionListener(new ActionListener() 
    {
      public void actionPerformed(ActionEvent e) 
      {
        double dblx;
        try { dblx = frm_str.parse(f_tauxy.getText()).doubleValue(); }
        catch (ParseException pe) { updateTauXY(); return; }
        setSolverTauXY(dblx);
      }
    });

    // Zero rows with two columns lets the grid add rows as needed, so x and y share the first row
    // and the shear field sits alone at the left of the second.
    setLayout(new GridLayout(0,2));

    // Adiciona Componentes
    add(sigx_panel);
    add(sigy_panel);
    add(tauxy_panel);
    
    update();
  }

  /**
   * Only tooltips change with the language, because the field labels are images.
   */
  public void setPortuguese(){
  	 f_sigx.setToolTipText("Tensão normal na direção horizontal");
    f_sigy.setToolTipText("Tensão normal na direção vertical");
    f_tauxy.setToolTipText("Tensão de cisalhamento para o elemento horizontal");
  }
  
  public void setEnglish(){
  	f_sigx.setToolTipText("Normal stress in the horizontal direction");
   f_sigy.setToolTipText("Normal stress in the vertical direction");
   f_tauxy.setToolTipText("Shear stress for the horizontal element");
  }
  
/***********************************************************************/

  protected void setSolverSigmaX(double s)
  {
    // Each solver setter writes one component and then asks the driver to update, so the change
    // reaches more than this panel.
    driver.getSolver().setSigmaX(s);
    driver.update();
  }

/***********************************************************************/

  protected void setSolverSigmaY(double s)
  {
    driver.getSolver().setSigmaY(s);
    driver.update();
  }

/***********************************************************************/

  protected void setSolverTauXY(double s)
  {
    driver.getSolver().setTauXY(s);
    driver.update();
  }

/***********************************************************************/

  protected void updateSigmaX()
  {
    double sx = driver.getSolver().getSigmaX();
    f_sigx.setText(frm_str.format(sx));
  }

/***********************************************************************/

  protected void updateSigmaY()
  {
    double sy = driver.getSolver().getSigmaY();
    f_sigy.setText(frm_str.format(sy));
  }

/***********************************************************************/

  protected void updateTauXY()
  {
    double txy = driver.getSolver().getTauXY();
    f_tauxy.setText(frm_str.format(txy));
  }

/***********************************************************************/

  void update()
  {
    // Overwrites any text that was typed but not yet confirmed with Enter.
    updateSigmaX(); updateSigmaY(); updateTauXY();
  }

/***********************************************************************/

}
