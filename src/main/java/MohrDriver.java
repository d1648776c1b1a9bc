/**
 * Owns a MohrSolver and refreshes every view of the target panel: first the circle canvas, then
 * each stress canvas followed by its stress view. update_draft differs only in calling the circle
 * canvas's update_draft.
 */
class MohrDriver {
	protected MohrPanel target;
	protected MohrSolver solver;

	MohrDriver(MohrPanel _target) {
		super();

		target = _target;
		solver = new MohrSolver();
	}

	MohrSolver getSolver() {
		return solver;
	}

	void update() {
		target.circle_canvas.update();

		target.statestrs_canvas.update();
		target.statestrs.update();

		target.thetastrs_canvas.update();
		target.thetastrs.update();

		target.principalstrs_canvas.update();
		target.principalstrs.update();
	}

	void update_draft() {
		target.circle_canvas.update_draft();

		target.statestrs_canvas.update();
		target.statestrs.update();

		target.thetastrs_canvas.update();
		target.thetastrs.update();

		target.principalstrs_canvas.update();
		target.principalstrs.update();
	}

}
