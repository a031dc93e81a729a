import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class FW extends MIDlet {

  public static FW fw;

  public void startApp() {
    fw = this;
    MenuCanvas.T = new MenuCanvas();
    MenuCanvas.I = Image.createImage(MenuCanvas.T.getWidth(), MenuCanvas.T.getHeight());
    MenuCanvas.G = MenuCanvas.I.getGraphics();
    Display.getDisplay(this).setCurrent(MenuCanvas.T);
    new Thread(MenuCanvas.T).start();
  }

  public void pauseApp() {
  }

  public void destroyApp(boolean unconditional) {
    notifyDestroyed();
  }
}
