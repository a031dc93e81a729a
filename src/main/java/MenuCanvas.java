import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class MenuCanvas extends GameCanvas implements Runnable{

  public static MenuCanvas canvas;
  public static Graphics G;
  
  public static Image I;
  
  public static Random RNG;
  
  public static int KC;
  public static int KP;
  
  public static int i;
  public static int[] IC;
  public static int j;
  public static String [] menuItems;
  public static String title;
  public static int selected;
  public static String text;
  public static int rowHeight;
  public static int labelIndent;
  
  public static int key;
  
  public MenuCanvas(){
    super(false);
    super.setFullScreenMode(true);
  }

  public void paint(Graphics graphics) {
    graphics.drawImage(I, 0, 0, Graphics.TOP | Graphics.LEFT);
  }
  
  public void keyPressed(int keyCode) {
    KC = keyCode;
    KP = keyCode;
  }

  /**
   * Any release clears KP, which stops the repeat.
   */
  public void keyReleased(int keyCode) {
    KP = 0;
  }
  
  public static void cls()
    throws Exception{
    G.setColor(255, 255, 255);
    G.fillRect(0, 0, I.getWidth(), I.getHeight());
  }
  
  public static void menu(int items, int startFrom)
    throws Exception {
    
    G.setColor(100, 100, 100);

    title = "Menu";
    G.drawString(title, I.getWidth()/2-G.getFont().stringWidth(title)/2, 5, Graphics.TOP | Graphics.LEFT);

    menuItems[0] = "About";
    menuItems[1] = "Next";
    menuItems[2] = "Some";
    menuItems[3] = "BMP";
    menuItems[4] = "Gerbariy";
    menuItems[5] = "Exit";
    
    for (j=1; j<=items; j++) {
      G.setColor(255, 0, 0);
      // Row j sits at y = j*rowHeight. With rowHeight=20, row 1 is at 20 and row 6 at 120, and
      // boxes are 15 high, leaving 5px gaps.
      G.drawRect(15, j*rowHeight, I.getWidth()-30, rowHeight-5);
      G.setColor(100, 100, 100);
      G.drawString(menuItems[j-1], labelIndent+15, j*rowHeight, Graphics.TOP | Graphics.LEFT);
    }

    // highlight the selected entry
    G.setColor(0, 0, 255);
    G.drawRect(15, selected*rowHeight, I.getWidth()-30, rowHeight-5);
  }
  
  public static void menuLoop() throws Exception {
    // selected must be 1..6 before the first draw, because that row gets the highlight.
    selected = 1;
    labelIndent = 15;
    rowHeight = 20;

    // KP stays set until release, so holding UP or DOWN moves the selection once per 50 ms pass.
    while (true) {

      // read the held key once so it cannot change between the check and the lookup; a key
      // pressed and released since the last pass is still latched in KC, so a quick tap counts once
      int pressed = (KP != 0)?KP:KC;
      KC = 0;
      // Canvas.getGameAction rejects key code 0, so it is called only for a held or tapped key.
      key = (pressed != 0)?canvas.getGameAction(pressed):0;
      if(key == Canvas.UP) {
        // The selection wraps within 1..6, matching the six drawn rows.
        if(selected > 1) {
          selected--;
        } else {
          selected = 6;
        }
      }
      if(key == Canvas.DOWN) {
        if(selected < 6) {
          selected++;
        } else {
          selected = 1;
        }
      }

      if(key == Canvas.FIRE) {
        if(selected == 1);
        if(selected == 2);
        if(selected == 3);
        if(selected == 4);
        if(selected == 5);
        if(selected == 6) {
          FW.fw.destroyApp(true);
          Thread.currentThread().join();
          Thread.sleep(1000);
        }
      }
      
      menu(6, 1);
      text = "p="+selected;
      G.drawString(text, I.getWidth()-G.getFont().stringWidth(text), I.getHeight()-G.getFont().getHeight(), Graphics.TOP | Graphics.LEFT);
     
      canvas.repaint();
      canvas.serviceRepaints();
      Thread.sleep(50);
      cls();
    }    
  }


  public static void play()
    throws Exception {

    RNG = new Random();

    IC = new int[25];
    KC = 0;
    KP = 0;
    j = 0;
    // menu writes indexes 0..5, so six slots are required.
    menuItems = new String[6];
    IC[0] = 0;

    while (IC[0] <= 5) {
      menuItems[IC[0]] = "";
      IC[0]++;
    }
    
    title = "";
    text = "";

    key = 0;
    i = 0;
    selected = 0;
    
    labelIndent = 0;
    rowHeight = 0;

    menuLoop();

    FW.fw.destroyApp(true);
  }

  public void run() {
    try {
      play();
    } catch (Exception e) {
      
    }
  }
  
}
