import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The mouse on the Mohr circle, in the running program. */
class MohrCircleCanvasTest {
  private MohrCircleCanvas canvas;
  private MohrSolver solver;

  @BeforeEach
  void start() throws Exception {
    MohrPanel panel = Gui.panel(Gui.start());
    canvas = panel.circle_canvas;
    solver = panel.driver.getSolver();
  }

  @AfterEach
  void close() throws Exception {
    Gui.closeAll();
  }

  /** The pixel where the canvas shows the world point. */
  private Point raster(double x, double y) {
    Point2D.Double top_left = canvas.raster2world(0, 0);
    Point2D.Double bottom_right = canvas.raster2world(canvas.getWidth(), canvas.getHeight());
    return new Point(
        (int) Math.round((x - top_left.x) / (bottom_right.x - top_left.x) * canvas.getWidth()),
        (int) Math.round((y - top_left.y) / (bottom_right.y - top_left.y) * canvas.getHeight()));
  }

  private void mouse(int id, Point p) {
    canvas.dispatchEvent(new MouseEvent(canvas, id, 0L, InputEvent.BUTTON1_DOWN_MASK, p.x, p.y,
        1, false, MouseEvent.BUTTON1));
  }

  private double worldRightEdge() {
    return canvas.raster2world(canvas.getWidth(), 0).x;
  }

  @Test
  void draggingThePointsOfTheCircleChangesTheState() throws Exception {
    Gui.edt(() -> {
      Point theta_point = raster(solver.SigmaTheta(), solver.TauTheta());
      mouse(MouseEvent.MOUSE_MOVED, theta_point);
      assertEquals(Cursor.MOVE_CURSOR, canvas.getCursor().getType());
      mouse(MouseEvent.MOUSE_MOVED, raster(solver.Center(), 0.0));
      assertEquals(Cursor.DEFAULT_CURSOR, canvas.getCursor().getType());

      // the theta point follows the circle: at its top, seen from the pole, theta is 67.5 degrees
      Point top = raster(solver.Center(), solver.Radius());
      mouse(MouseEvent.MOUSE_PRESSED, theta_point);
      mouse(MouseEvent.MOUSE_DRAGGED, top);
      mouse(MouseEvent.MOUSE_RELEASED, top);
      assertEquals(Math.toRadians(67.5), solver.getTheta(), 0.01);

      // the x point, drawn at (sigma x, -tau xy), raised by 10 lowers tau xy by 10
      mouse(MouseEvent.MOUSE_PRESSED, raster(solver.getSigmaX(), -solver.getTauXY()));
      Point raised = raster(solver.getSigmaX(), -solver.getTauXY() + 10.0);
      mouse(MouseEvent.MOUSE_DRAGGED, raised);
      mouse(MouseEvent.MOUSE_RELEASED, raised);
      assertEquals(15.0, solver.getTauXY(), 0.5);

      // sigma x on the axis moves along it; the view is refitted only on release
      double right_edge = worldRightEdge();
      Point moved = raster(120.0, 0.0);
      mouse(MouseEvent.MOUSE_PRESSED, raster(solver.getSigmaX(), 0.0));
      mouse(MouseEvent.MOUSE_DRAGGED, moved);
      assertEquals(120.0, solver.getSigmaX(), 0.5);
      assertEquals(right_edge, worldRightEdge());
      mouse(MouseEvent.MOUSE_RELEASED, moved);
      assertEquals(120.0, solver.getSigmaX(), 0.5);
      assertNotEquals(right_edge, worldRightEdge());
    });
  }
}
