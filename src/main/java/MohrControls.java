/*
 * Builds a fixed (non-floating) toolbar of icon check boxes. The buttons switch the interface
 * language, choose how the Mohr circle is framed, show or hide three groups of stresses on the
 * target panel's circle_canvas, and open two dialogs. Each button's on/off state is held in which
 * ImageIcon instance it shows. Handlers compare getIcon() by reference against the stored "press"
 * icon, then swap icons, fix the selection flag and push the change to the canvas, which they
 * redraw with update(). The language pair and the framing pair act as two-way exclusive groups,
 * while the three stress buttons toggle independently.
 */
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JToolBar;

class MohrControls extends JToolBar {
	/**
	 * May be null; every use is guarded, so the toolbar also works without a frame, and the
	 * dialogs are then placed at the screen origin.
	 */
	protected MohrFrame owner;
	protected MohrPanel target;
	protected MohrAboutBox infodlg;
	protected MohrTheory theorydlg;

	/**
	 * Each row holds the normal, pressed and rollover images of one button. The pressed instance
	 * doubles as the "on" marker, so state tests only hold while setIcon is given these same
	 * objects.
	 */
	protected ImageIcon i_ptflag, i_ptflagpress, i_ptflagroll;
	protected ImageIcon i_ukflag, i_ukflagpress, i_ukflagroll;
	protected ImageIcon i_showorigin, i_showoriginpress, i_showoriginroll;
	protected ImageIcon i_fitoncircle, i_fitoncirclepress, i_fitoncircleroll;
	protected ImageIcon i_state, i_statepress, i_stateroll;
	protected ImageIcon i_theta, i_thetapress, i_thetaroll;
	protected ImageIcon i_principal, i_principalpress, i_principalroll;
	protected ImageIcon i_info, i_infopress, i_inforoll;
	protected ImageIcon i_theory, i_theorypress, i_theoryroll;

	/**
	 * Each toolbar keeps its own buttons, so every window works on its own.
	 */
	protected JCheckBox cb_setportuguese, cb_setenglish;
	protected JCheckBox cb_showorigin, cb_fitoncircle;
	protected JCheckBox cb_statestrs, cb_principalstrs, cb_thetastrs;
	protected JCheckBox cb_infodlg, cb_theorydlg;

	MohrControls(MohrFrame _owner, MohrPanel _target) {
		super();

		owner = _owner;
		target = _target;

		setFloatable(false);

		infodlg = new MohrAboutBox(this);
		theorydlg = new MohrTheory(this);

		// One shared zero Insets makes every button hug its icon with no padding.
		Insets zero_margin = new Insets(0, 0, 0, 0);

		// Paths are resolved relative to this class's location on the classpath.
		i_ptflag = new ImageIcon(
				getClass().getResource("images/ptflag.gif"));
		i_ptflagpress = new ImageIcon(
				getClass().getResource("images/ptflagpress.gif"));
		i_ptflagroll = new ImageIcon(
				getClass().getResource("images/ptflagroll.gif"));

		i_ukflag = new ImageIcon(
				getClass().getResource("images/ukflag.gif"));
		i_ukflagpress = new ImageIcon(
				getClass().getResource("images/ukflagpress.gif"));
		i_ukflagroll = new ImageIcon(
				getClass().getResource("images/ukflagroll.gif"));

		i_showorigin = new ImageIcon(
				getClass().getResource("images/showorigin.gif"));
		i_showoriginpress = new ImageIcon(
				getClass().getResource("images/showoriginpress.gif"));
		i_showoriginroll = new ImageIcon(
				getClass().getResource("images/showoriginroll.gif"));

		i_fitoncircle = new ImageIcon(
				getClass().getResource("images/fitoncircle.gif"));
		i_fitoncirclepress = new ImageIcon(
				getClass().getResource("images/fitoncirclepress.gif"));
		i_fitoncircleroll = new ImageIcon(
				getClass().getResource("images/fitoncircleroll.gif"));

		i_state = new ImageIcon(
				getClass().getResource("images/statestrs.gif"));
		i_statepress = new ImageIcon(
				getClass().getResource("images/statestrspress.gif"));
		i_stateroll = new ImageIcon(
				getClass().getResource("images/statestrsroll.gif"));

		i_theta = new ImageIcon(
				getClass().getResource("images/thetastrs.gif"));
		i_thetapress = new ImageIcon(
				getClass().getResource("images/thetastrspress.gif"));
		i_thetaroll = new ImageIcon(
				getClass().getResource("images/thetastrsroll.gif"));

		i_principal = new ImageIcon(
				getClass().getResource("images/principalstrs.gif"));
		i_principalpress = new ImageIcon(
				getClass().getResource("images/principalstrspress.gif"));
		i_principalroll = new ImageIcon(
				getClass().getResource("images/principalstrsroll.gif"));

		i_info = new ImageIcon(
				getClass().getResource("images/info.gif"));
		i_infopress = new ImageIcon(
				getClass().getResource("images/infopress.gif"));
		i_inforoll = new ImageIcon(
				getClass().getResource("images/inforoll.gif"));

		i_theory = new ImageIcon(
				getClass().getResource("images/theory.gif"));
		i_theorypress = new ImageIcon(
				getClass().getResource("images/theorypress.gif"));
		i_theoryroll = new ImageIcon(
				getClass().getResource("images/theoryroll.gif"));

		// Portuguese starts active. Its flag shows the press icon, which is exactly what
		// setPortuguese and the stress handlers later test to decide that Portuguese is the
		// current language.
		cb_setportuguese = new JCheckBox(i_ptflagpress);
		cb_setportuguese.setMargin(zero_margin);
		cb_setportuguese.setSelected(true);
		cb_setportuguese.setToolTipText("Língua Portuguesa");
		cb_setportuguese.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent _e) {
				// False marks a toolbar click, so the owner frame is relabelled as well.
				setPortuguese(false);
			}
		});

		// Unpressed buttons get a rollover icon; pressed ones start without one.
		cb_setenglish = new JCheckBox(i_ukflag);
		cb_setenglish.setMargin(zero_margin);
		cb_setenglish.setSelected(false);
		cb_setenglish.setRolloverIcon(i_ukflagroll);
		cb_setenglish.setToolTipText("English Language");
		cb_setenglish.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent _e) {
				setEnglish(false);
			}
		});

		// Show-origin starts pressed and fit-on-circle released, so exactly one framing button is
		// on.
		cb_showorigin = new JCheckBox(i_showoriginpress);
		cb_showorigin.setMargin(zero_margin);
		cb_showorigin.setSelected(true);
		cb_showorigin.setToolTipText("Mostra origem dos eixos");
		cb_showorigin.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent _e) {
				setShowOrigin();
			}
		});

		cb_fitoncircle = new JCheckBox(i_fitoncircle);
		cb_fitoncircle.setMargin(zero_margin);
		cb_fitoncircle.setSelected(false);
		cb_fitoncircle.setRolloverIcon(i_fitoncircleroll);
		cb_fitoncircle.setToolTipText("Enquadra no círculo");
		cb_fitoncircle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent _e) {
				setFitOnCircle();
			}
		});

		// All three stress groups start visible, shown by their press icons. The tooltips
		// therefore offer the disabling action.
		cb_statestrs = new JCheckBox(i_statepress);
		cb_statestrs.setMargin(zero_margin);
		cb_statestrs.setSelected(true);
		cb_statestrs.setToolTipText("Inabilita o estado de tensões x-y");
		cb_statestrs.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent _e) {
				setStateStrs();
			}
		});

		cb_thetastrs = new JCheckBox(i_thetapress);
		cb_thetastrs.setMargin(zero_margin);
		cb_thetastrs.setSelected(true);
		cb_thetastrs.setToolTipText("Inabilita as tensões no plano theta");
		cb_thetastrs.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent _e) {
				setThetaStrs();
			}
		});

		cb_principalstrs = new JCheckBox(i_principalpress);
		cb_principalstrs.setMargin(zero_margin);
		cb_principalstrs.setSelected(true);
		cb_principalstrs.setToolTipText("Inabilita as tensões principais");
		cb_principalstrs.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent _e) {
				setPrincipalStrs();
			}
		});

		// The dialog buttons start released and are pressed only while their dialog is shown.
		cb_infodlg = new JCheckBox(i_info);
		cb_infodlg.setMargin(zero_margin);
		cb_infodlg.setSelected(false);
		cb_infodlg.setRolloverIcon(i_inforoll);
		cb_infodlg.setToolTipText("Sobre o programa de círculo de Mohr");
		cb_infodlg.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent _e) {
				showInfoDlg();
			}
		});

		cb_theorydlg = new JCheckBox(i_theory);
		cb_theorydlg.setMargin(zero_margin);
		cb_theorydlg.setSelected(false);
		cb_theorydlg.setRolloverIcon(i_theoryroll);
		cb_theorydlg.setToolTipText("Teoria do círculo de Mohr");
		cb_theorydlg.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent _e) {
				showTheoryDlg();
			}
		});

		// Separators split the buttons into language, framing, stress and dialog groups.
		add(cb_setportuguese);
		add(cb_setenglish);
		addSeparator();

		add(cb_showorigin);
		add(cb_fitoncircle);
		addSeparator();

		add(cb_statestrs);
		add(cb_thetastrs);
		add(cb_principalstrs);
		addSeparator();

		add(cb_infodlg);
		add(cb_theorydlg);
	}

	/**
	 * Switches the interface to Portuguese unless it is already active. A click on the
	 * already-pressed flag has just cleared its selection, so the else branch only re-selects it.
	 * Otherwise it presses the Portuguese flag, releases the English one and relabels the frame,
	 * the target panel, both dialogs and every tooltip.
	 */
	public void setPortuguese(boolean _frame_invoked) {
		if (cb_setportuguese.getIcon() != i_ptflagpress) {
			cb_setportuguese.setIcon(i_ptflagpress);
			cb_setportuguese.setSelected(true);

			cb_setenglish.setIcon(i_ukflag);
			cb_setenglish.setSelected(false);
			cb_setenglish.setRolloverIcon(i_ukflagroll);

			// With _frame_invoked true the owner is left untouched. Toolbar clicks pass false, so
			// the frame's title and menu follow the change.
			if (!_frame_invoked)
				if (owner != null)
					owner.setPortuguese();

			target.setPortuguese();
			infodlg.setPortuguese();
			theorydlg.setPortuguese();

			cb_setportuguese.setToolTipText("Língua Portuguesa");
			cb_setenglish.setToolTipText("English Language");
			cb_showorigin.setToolTipText("Mostra origem dos eixos");
			cb_fitoncircle.setToolTipText("Enquadra no círculo");

			// Stress tooltips name the action the next click performs: "Inabilita" while the group
			// is shown (press icon), "Habilita" while hidden.
			if (cb_statestrs.getIcon() == i_statepress)
				cb_statestrs.
						setToolTipText("Inabilita o estado de tensões x-y");
			else
				cb_statestrs.
						setToolTipText("Habilita o estado de tensões x-y");

			if (cb_thetastrs.getIcon() == i_thetapress)
				cb_thetastrs.
						setToolTipText("Inabilita as tensões no plano inclinado");
			else
				cb_thetastrs.
						setToolTipText("Habilita as tensões no plano inclinado");

			if (cb_principalstrs.getIcon() == i_principalpress)
				cb_principalstrs.
						setToolTipText("Inabilita as tensões principais");
			else
				cb_principalstrs.
						setToolTipText("Habilita as tensões principais");

			cb_infodlg.setToolTipText("Sobre o programa de círculo de Mohr");
			cb_theorydlg.setToolTipText("Teoria do círculo de Mohr");
		} else
			cb_setportuguese.setSelected(true);
	}

	/**
	 * Mirror of setPortuguese for English. A repeated click on the pressed English flag only
	 * restores its selection.
	 */
	public void setEnglish(boolean _frame_invoked) {
		if (cb_setenglish.getIcon() != i_ukflagpress) {
			cb_setenglish.setIcon(i_ukflagpress);
			cb_setenglish.setSelected(true);

			cb_setportuguese.setIcon(i_ptflag);
			cb_setportuguese.setSelected(false);
			cb_setportuguese.setRolloverIcon(i_ptflagroll);

			if (!_frame_invoked)
				if (owner != null)
					owner.setEnglish();

			target.setEnglish();
			infodlg.setEnglish();
			theorydlg.setEnglish();

			cb_setportuguese.setToolTipText("Portuguese Language");
			cb_setenglish.setToolTipText("English Language");
			cb_showorigin.setToolTipText("Show origin of axes");
			cb_fitoncircle.setToolTipText("Fit on circle");

			// The same rule applies as in Portuguese: the text offers disabling while the press
			// icon is showing.
			if (cb_statestrs.getIcon() == i_statepress)
				cb_statestrs.setToolTipText("Disable x-y stress state");
			else
				cb_statestrs.setToolTipText("Enable x-y stress state");

			if (cb_thetastrs.getIcon() == i_thetapress)
				cb_thetastrs
						.setToolTipText("Disable stress on inclined plane");
			else
				cb_thetastrs.setToolTipText("Enable stress on inclined plane");

			if (cb_principalstrs.getIcon() == i_principalpress)
				cb_principalstrs.setToolTipText("Disable principal stresses");
			else
				cb_principalstrs.setToolTipText("Enable principal stresses");

			cb_infodlg.setToolTipText("About the Mohr's circle program");
			cb_theorydlg.setToolTipText("Theory of Mohr's circle");
		} else
			cb_setenglish.setSelected(true);
	}

	/**
	 * Selects framing that keeps the axes' origin in view. Pressing it releases fit-on-circle and
	 * gives that button its rollover icon back. Clicking it while already pressed only re-selects
	 * it, so the canvas is neither reconfigured nor redrawn.
	 */
	protected void setShowOrigin() {
		if (cb_showorigin.getIcon() != i_showoriginpress) {
			cb_showorigin.setIcon(i_showoriginpress);
			cb_showorigin.setSelected(true);

			cb_fitoncircle.setIcon(i_fitoncircle);
			cb_fitoncircle.setSelected(false);
			cb_fitoncircle.setRolloverIcon(i_fitoncircleroll);

			target.circle_canvas.setFitType(MohrCircleCanvas.SHOW_ORIGIN);
			target.circle_canvas.update();
		} else
			cb_showorigin.setSelected(true);
	}

	/**
	 * Counterpart of setShowOrigin. Together they guarantee exactly one framing mode is pressed at
	 * any time.
	 */
	protected void setFitOnCircle() {
		if (cb_fitoncircle.getIcon() != i_fitoncirclepress) {
			cb_fitoncircle.setIcon(i_fitoncirclepress);
			cb_fitoncircle.setSelected(true);

			cb_showorigin.setIcon(i_showorigin);
			cb_showorigin.setSelected(false);
			cb_showorigin.setRolloverIcon(i_showoriginroll);

			target.circle_canvas.setFitType(MohrCircleCanvas.FIT_ON_CIRCLE);
			target.circle_canvas.update();
		} else
			cb_fitoncircle.setSelected(true);
	}

	/**
	 * Toggles the x-y stress state; the press icon means visible. The tooltip language is inferred
	 * from whether the Portuguese flag currently shows its press icon. English is assumed
	 * otherwise.
	 */
	protected void setStateStrs() {
		if (cb_statestrs.getIcon() == i_statepress) {
			cb_statestrs.setIcon(i_state);
			cb_statestrs.setSelected(false);
			cb_statestrs.setRolloverIcon(i_stateroll);

			if (cb_setportuguese.getIcon() == i_ptflagpress)
				cb_statestrs.
						setToolTipText("Habilita o estado de tensões x-y");
			else
				cb_statestrs.setToolTipText("Enable x-y stress state");

			target.circle_canvas.setVisStateStrs(false);
		} else {
			cb_statestrs.setIcon(i_statepress);
			cb_statestrs.setSelected(true);

			if (cb_setportuguese.getIcon() == i_ptflagpress)
				cb_statestrs.
						setToolTipText("Inabilita o estado de tensões x-y");
			else
				cb_statestrs.setToolTipText("Disable x-y stress state");

			target.circle_canvas.setVisStateStrs(true);
		}

		// Runs after either branch so the canvas redraws with the new visibility flag.
		target.circle_canvas.update();
	}

	/**
	 * Same toggle scheme as setStateStrs, applied to stresses on the inclined (theta) plane.
	 */
	protected void setThetaStrs() {
		if (cb_thetastrs.getIcon() == i_thetapress) {
			cb_thetastrs.setIcon(i_theta);
			cb_thetastrs.setSelected(false);
			cb_thetastrs.setRolloverIcon(i_thetaroll);

			if (cb_setportuguese.getIcon() == i_ptflagpress)
				cb_thetastrs.
						setToolTipText("Habilita as tensões no plano inclinado");
			else
				cb_thetastrs.
						setToolTipText("Enable stress on inclined plane");

			target.circle_canvas.setVisThetaStrs(false);
		} else {
			cb_thetastrs.setIcon(i_thetapress);
			cb_thetastrs.setSelected(true);

			if (cb_setportuguese.getIcon() == i_ptflagpress)
				cb_thetastrs.
						setToolTipText("Inabilita as tensões no plano inclinado");
			else
				cb_thetastrs.
						setToolTipText("Disable stress on inclined plane");

			target.circle_canvas.setVisThetaStrs(true);
		}
		target.circle_canvas.update();
	}

	/**
	 * Same toggle scheme as setStateStrs, applied to the principal stresses.
	 */
	protected void setPrincipalStrs() {
		if (cb_principalstrs.getIcon() == i_principalpress) {
			cb_principalstrs.setIcon(i_principal);
			cb_principalstrs.setSelected(false);
			cb_principalstrs.setRolloverIcon(i_principalroll);

			if (cb_setportuguese.getIcon() == i_ptflagpress)
				cb_principalstrs.setToolTipText("Habilita as tensões principais");
			else
				cb_principalstrs.setToolTipText("Enable principal stresses");

			target.circle_canvas.setVisPrincipalStrs(false);
		} else {
			cb_principalstrs.setIcon(i_principalpress);
			cb_principalstrs.setSelected(true);

			if (cb_setportuguese.getIcon() == i_ptflagpress)
				cb_principalstrs.setToolTipText("Inabilita as tensões principais");
			else
				cb_principalstrs.setToolTipText("Disable principal stresses");

			target.circle_canvas.setVisPrincipalStrs(true);
		}
		target.circle_canvas.update();
	}

	/**
	 * Presses the info button and centres the dialog over the owner frame. The button stays
	 * pressed until resetInfoDlg runs, since nothing here releases it.
	 */
	protected void showInfoDlg() {
		cb_infodlg.setIcon(i_infopress);
		cb_infodlg.setSelected(true);

		Dimension dlg = infodlg.getSize();
		if (owner != null) {
			Dimension frame = owner.getSize();
			// Example: an 800x576 frame and a 400x300 dialog give x=200, y=138, then both are
			// shifted by the frame's screen position. A dialog larger than the frame clamps to 0,
			// aligning with the frame's left or top edge.
			int x = Math.max((frame.width - dlg.width) / 2, 0);
			int y = Math.max((frame.height - dlg.height) / 2, 0);
			infodlg.setBounds(x + owner.getX(), y + owner.getY(),
			                  dlg.width, dlg.height);
		} else
			infodlg.setBounds(0, 0, dlg.width, dlg.height);

		infodlg.show();
	}

	/**
	 * Restores the released icon, selection and rollover of the info button.
	 */
	void resetInfoDlg() {
		cb_infodlg.setIcon(i_info);
		cb_infodlg.setSelected(false);
		cb_infodlg.setRolloverIcon(i_inforoll);
	}

	/**
	 * Same placement as showInfoDlg, for the theory dialog.
	 */
	protected void showTheoryDlg() {
		cb_theorydlg.setIcon(i_theorypress);
		cb_theorydlg.setSelected(true);

		Dimension dlg = theorydlg.getSize();
		if (owner != null) {
			Dimension frame = owner.getSize();
			int x = Math.max((frame.width - dlg.width) / 2, 0);
			int y = Math.max((frame.height - dlg.height) / 2, 0);
			theorydlg.setBounds(x + owner.getX(), y + owner.getY(),
			                    dlg.width, dlg.height);
		} else
			theorydlg.setBounds(0, 0, dlg.width, dlg.height);

		theorydlg.show();
	}

	/**
	 * Restores the released look of the theory button.
	 */
	void resetTheoryDlg() {
		cb_theorydlg.setIcon(i_theory);
		cb_theorydlg.setSelected(false);
		cb_theorydlg.setRolloverIcon(i_theoryroll);
	}


}
