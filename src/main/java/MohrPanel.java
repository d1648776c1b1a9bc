import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

//*****************************************************************************
//* class MohrPanel
//*****************************************************************************
class MohrPanel extends JPanel {
  MohrDriver driver;
  MohrControls controls;
  MohrStateStrs statestrs;
  MohrThetaStrs thetastrs;
  MohrPrincipalStrs principalstrs;
  MohrCircleCanvas circle_canvas;
  MohrStateStrsCanvas statestrs_canvas;
  MohrThetaStrsCanvas thetastrs_canvas;
  MohrPrincipalStrsCanvas principalstrs_canvas;

  //***************************************************************************
  //* MohrPanel (constructor)
  //***************************************************************************
  MohrPanel(MohrFrame frame_in, boolean portuguese_in) {
    // Create the driver (mediator)
    driver = new MohrDriver(this);

    // Create the controls and the parameter windows
    controls = new MohrControls(frame_in,this);
    // The driver is created before everything else because each parameter panel and canvas
    // receives it when it is built.
    statestrs = new MohrStateStrs(driver);
    thetastrs = new MohrThetaStrs(driver);
    principalstrs = new MohrPrincipalStrs(driver);
    controls.setBorder(BorderFactory.createEtchedBorder());

    // Create the canvases
    circle_canvas = new MohrCircleCanvas(driver);
    statestrs_canvas = new MohrStateStrsCanvas(driver);
    thetastrs_canvas = new MohrThetaStrsCanvas(driver);
    principalstrs_canvas = new MohrPrincipalStrsCanvas(driver);

    // Create the panels and add components to them
    // Panel that will hold the circle
    JPanel cpanel = new JPanel();
    cpanel.setLayout(new BorderLayout());
    cpanel.add(circle_canvas);
    cpanel.setBorder(BorderFactory.createEtchedBorder());

    // Panel that will hold the state of stresses
    JPanel spanel = new JPanel();
    spanel.setLayout(new BorderLayout());
    spanel.add("Center",statestrs_canvas);
    spanel.add("South",statestrs);
    spanel.setBorder(BorderFactory.createEtchedBorder());

    // Panel that will hold the state of stresses in a theta plane
    JPanel tpanel = new JPanel();
    tpanel.setLayout(new BorderLayout());
    tpanel.add("Center",thetastrs_canvas);
    tpanel.add("South",thetastrs);
    tpanel.setBorder(BorderFactory.createEtchedBorder());

    // Panel that will hold the principal stresses
    JPanel ppanel = new JPanel();
    ppanel.setLayout(new BorderLayout());
    ppanel.add("Center",principalstrs_canvas);
    ppanel.add("South",principalstrs);
    ppanel.setBorder(BorderFactory.createEtchedBorder());

    // Panel that will hold the stress panels with a grid layout
    JPanel sidepanel = new JPanel();
    // Zero rows and one column let the three stress panels stack vertically and share the side
    // panel's height equally.
    sidepanel.setLayout(new GridLayout(0,1));
    sidepanel.add(spanel);
    sidepanel.add(tpanel);
    sidepanel.add(ppanel);

    // Add the panels
    setLayout(new BorderLayout());
    // The controls go across the top, the circle canvas takes the space left in the centre, and
    // the stress panels sit in a column on the right.
    add("North",controls);
    add("Center",cpanel);
    add("East",sidepanel);
    
    // The components start with Portuguese text, so English is applied only when it is asked for.
    // Both the controls and the three parameter panels are switched.
    if (!portuguese_in) {
      controls.setEnglish(true);
      setEnglish();
    }
  }
  
  //***************************************************************************
  //* MohrPanel
  //***************************************************************************
  MohrPanel(boolean portuguese_in) {
    // No frame is passed on to the controls from this constructor.
    this(null,portuguese_in);
  }

  //***************************************************************************
  //* MohrPanel
  //***************************************************************************
  MohrPanel() {
    // With no arguments, the panel has no frame and uses Portuguese.
    this(null,true);
  }
  
  //***************************************************************************
  //* setPortuguese
  //***************************************************************************
  public void setPortuguese() {
    // Only the three parameter panels are switched here. The constructor switches the controls
    // separately through setEnglish(true).
    statestrs.setPortuguese();
    thetastrs.setPortuguese();
    principalstrs.setPortuguese();
  }
  
  //***************************************************************************
  //* setEnglish
  //***************************************************************************
  public void setEnglish() {
    statestrs.setEnglish();
    thetastrs.setEnglish();
    principalstrs.setEnglish();
  }
}
