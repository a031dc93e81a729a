/*
 * Starts the menu by giving MenuCanvas a screen-sized off-screen image, showing the canvas, then
 * running its loop on a new thread.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class FW extends MIDlet {

  public static FW fw;

  public void startApp() {
    fw = this;
    MenuCanvas.canvas = new MenuCanvas();
    MenuCanvas.I = Image.createImage(MenuCanvas.canvas.getWidth(), MenuCanvas.canvas.getHeight());
    MenuCanvas.G = MenuCanvas.I.getGraphics();
    Display.getDisplay(this).setCurrent(MenuCanvas.canvas);
    new Thread(MenuCanvas.canvas).start();
  }

  public void pauseApp() {
  }

  public void destroyApp(boolean unconditional) {
    notifyDestroyed();
  }
}
