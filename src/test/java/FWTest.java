import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the real MIDlet in MicroEmulator's headless host. The host is one per JVM, so the tests
 * share it and run in name order, the exit last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FWTest {

  @BeforeClass
  public static void startHost() throws Exception {
    System.setProperty("java.awt.headless", "true");
    Headless.main(new String[] {"--appclassloader", "system", "FW"});
    waitFor(1);
  }

  /** Holds the key for a game action until the selection stays on row after the release. */
  static void hold(int action, int row) throws Exception {
    int tries = 0;
    do {
      assertTrue("row " + row + " kept after release", tries++ < 5);
      MenuCanvas.canvas.keyPressed(MenuCanvas.canvas.getKeyCode(action));
      waitFor(row);
      MenuCanvas.canvas.keyReleased(MenuCanvas.canvas.getKeyCode(action));
      // a pass that read the key just before its release may still move the selection: wait for the next one
      MenuCanvas.text = "";
      waitUntil("next pass", () -> !MenuCanvas.text.isEmpty());
    } while (MenuCanvas.selected != row);
  }

  /** Waits for a pass of the loop that drew the menu with row selected. */
  static void waitFor(int row) throws Exception {
    waitUntil("row " + row + " reached", () -> ("p=" + row).equals(MenuCanvas.text));
  }

  static void waitUntil(String what, BooleanSupplier done) throws Exception {
    long end = System.currentTimeMillis() + 20000;
    while (!done.getAsBoolean()) {
      assertTrue(what + ", p=" + MenuCanvas.selected, System.currentTimeMillis() < end);
      Thread.sleep(1);
    }
  }

  /** Presses and releases a key that must not move the selection. */
  static void tap(int keyCode) throws Exception {
    int row = MenuCanvas.selected;
    MenuCanvas.canvas.keyPressed(keyCode);
    Thread.sleep(300);
    MenuCanvas.canvas.keyReleased(keyCode);
    assertEquals(row, MenuCanvas.selected);
  }

  @Test
  public void test1StartShowsMenuWithRowOneSelected() throws Exception {
    assertEquals("[About, Next, Some, BMP, Gerbariy, Exit]", java.util.Arrays.toString(MenuCanvas.menuItems));
    assertEquals(1, MenuCanvas.selected);
    // The host shows a displayable through its event queue, so this may lag the first pass.
    waitUntil("canvas shown", () -> Display.getDisplay(FW.fw).getCurrent() == MenuCanvas.canvas);
  }

  @Test
  public void test2NavigateWrapsAndStopsOnRelease() throws Exception {
    hold(Canvas.UP, 5);
    Thread.sleep(300);
    assertEquals(5, MenuCanvas.selected);
    hold(Canvas.DOWN, 6);
    hold(Canvas.DOWN, 1);
    // a tap released before the next pass still moves the selection
    MenuCanvas.canvas.keyPressed(MenuCanvas.canvas.getKeyCode(Canvas.DOWN));
    MenuCanvas.canvas.keyReleased(MenuCanvas.canvas.getKeyCode(Canvas.DOWN));
    waitFor(2);
    tap(MenuCanvas.canvas.getKeyCode(Canvas.LEFT));
    tap(MenuCanvas.canvas.getKeyCode(Canvas.RIGHT));
    tap(Canvas.KEY_NUM1);
  }

  @Test
  public void test3FireEndsMidletOnlyOnExit() throws Exception {
    tap(MenuCanvas.canvas.getKeyCode(Canvas.FIRE));
    assertNotNull(MIDletBridge.getMIDletContext(FW.fw));
    hold(Canvas.UP, 6);
    MenuCanvas.canvas.keyPressed(MenuCanvas.canvas.getKeyCode(Canvas.FIRE));
    waitUntil("MIDlet ended", () -> MIDletBridge.getMIDletContext(FW.fw) == null);
  }
}
