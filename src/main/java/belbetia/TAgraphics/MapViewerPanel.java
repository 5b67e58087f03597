/*
 * Draws the game map as square cells at a zoomable size, in three layers: a fill color per cell
 * type from the judge, then an icon per game object at the row and column the judge reports, then
 * an outline per marker. It reads all of this through mainForm.interfaceInstance: its judge, its
 * objects map and its markers. Mouse movement is converted from pixels to a row and column and
 * reported to MainForm. Clicks with a zoom tool scale the cells by the square root of two and
 * reset the panel's preferred size so the layout can follow. A right click returns the tool to
 * SELECT.
 */
package belbetia.TAgraphics;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import belbetia.TAgraphics.icons.IconLoader;
import belbetia.common.GameObjectID;
import belbetia.common.exceptions.BelbetiaExceptionBase;

public final class MapViewerPanel extends javax.swing.JPanel {

    //<editor-fold defaultstate="collapsed" desc="basic fild">
    public static Color[] mapColorMapping
            = {Color.RED.brighter(), Color.ORANGE, Color.GREEN.darker(),
        Color.GRAY};
    /**
     * Indexed by the integer stored with each object; slots 6 and 7 are null, and paintComponent
     * skips those values. The icons are loaded once, at class initialization, from resources next
     * to IconLoader.
     */
    public static Image[] images = {ImageReader.imageRead(IconLoader.class.getResourceAsStream("g.png")),
        ImageReader.imageRead(IconLoader.class.getResourceAsStream("b.png")),
        ImageReader.imageRead(IconLoader.class.getResourceAsStream("tt.png")),
        ImageReader.imageRead(IconLoader.class.getResourceAsStream("gm.png")),
        ImageReader.imageRead(IconLoader.class.getResourceAsStream("e.png")),
        ImageReader.imageRead(IconLoader.class.getResourceAsStream("p.png")),
        null, null,
        ImageReader.imageRead(IconLoader.class.getResourceAsStream("i.png")),
        ImageReader.imageRead(IconLoader.class.getResourceAsStream("t.png"))};
    private MainForm mainForm;
    /**
     * Each zoom step multiplies or divides this by the square root of two, so two zoom-in steps go
     * 1 → 1.414 → 2 and double the cell size.
     */
    private double zoomScale = 1.0d;
    /**
     * Cell edge in pixels at scale 1.
     */
    private final int cellSize = 20;
    /**
     * Pixel size of one cell on screen; kept in sync with zoomScale by zoomIn, zoomOut and
     * setZoomScale.
     */
    private double cellVisibleSize = cellSize * zoomScale;
    private final double radic_2 = Math.sqrt(2);
    /**
     * Last pointer position in panel pixels, updated on every mouse move.
     */
    private final Point mousePosition = new Point(0, 0);
    private int mouseCol = 0;
    private int mouseRow = 0;
//</editor-fold>

    public MapViewerPanel() {
        // mainForm stays null here, so paintComponent returns early, while the mouse handlers and
        // resetSize dereference it.
        initComponents();
    }

    public MapViewerPanel(MainForm mainForm) {
        initComponents();
        this.mainForm = mainForm;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            @Override
            public void mouseMoved(java.awt.event.MouseEvent evt) {
                formMouseMoved(evt);
            }
        });
        addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                formMouseClicked(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 300, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents

    //<editor-fold defaultstate="collapsed" desc="Eevents Handelers">
    private void formMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_formMouseClicked
        // A right click resets the tool and returns before any zoom handling.
        if (evt.getButton() == java.awt.event.MouseEvent.BUTTON3) { // Right mouse button
            mainForm.selectedTool = MainForm.SelectedTool.SELECT;
            repaint();
            return;
        }

        // Holding Alt inverts the tool, so ZOOM_IN with Alt zooms out and ZOOM_OUT with Alt zooms
        // in.
        if (mainForm.selectedTool == MainForm.SelectedTool.ZOOM_IN && !evt.isAltDown()
                || mainForm.selectedTool == MainForm.SelectedTool.ZOOM_OUT && evt.isAltDown()) {
            zoomIn();
        } else if (mainForm.selectedTool == MainForm.SelectedTool.ZOOM_OUT && !evt.isAltDown()
                || mainForm.selectedTool == MainForm.SelectedTool.ZOOM_IN && evt.isAltDown()) {
            zoomOut();
        }
        // After either zoom, the preferred size is recomputed from the new scale; clicks with any
        // other tool leave the size untouched.
        if (mainForm.selectedTool == MainForm.SelectedTool.ZOOM_OUT
                || mainForm.selectedTool == MainForm.SelectedTool.ZOOM_IN) {
            resetSize();
            repaint();

        }
    }//GEN-LAST:event_formMouseClicked

    private void formMouseMoved(MouseEvent evt) {//GEN-FIRST:event_formMouseMoved
        mousePosition.setLocation(evt.getX(), evt.getY());
        // Converts pixels to a cell at the whole-pixel size paintComponent draws; for example at
        // scale 1, x = 45 gives column 45 / 20 = 2.
        mouseCol = (int) (evt.getX() / Math.floor(cellVisibleSize));
        mouseRow = (int) (evt.getY() / Math.floor(cellVisibleSize));
        // Passes the row first and then the column.
        mainForm.setMouseRowCol(mouseRow, mouseCol);
    }//GEN-LAST:event_formMouseMoved

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Public Methods">
    public double getZoomScale() {
        return zoomScale;
    }

    public void setZoomScale(double zoomScale) {
        this.zoomScale = zoomScale;
        // Unlike zoomIn and zoomOut, this resizes the panel at once; those two leave resetSize to
        // their caller.
        cellVisibleSize = cellSize * zoomScale;
        resetSize();
    }

    public void zoomIn() {
        // For example, 1.0 × 1.414 gives 1.414, so cells grow from 20 to about 28.3 pixels.
        zoomScale *= radic_2;
        cellVisibleSize = cellSize * zoomScale;
    }

    public void zoomOut() {
        zoomScale /= radic_2;
        cellVisibleSize = cellSize * zoomScale;
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2d = (Graphics2D) g;
        // Truncated to whole pixels so the cells tile without gaps, e.g. 28.28 becomes 28.
        // resetSize uses the untruncated size, so 10 columns ask for 282 pixels while 280 are
        // drawn.
        int targetSize = (int) cellVisibleSize;
        // Nothing beyond the cleared background is drawn until the form, its interface and a judge
        // are all set.
        if (mainForm == null
                || mainForm.interfaceInstance == null
                || mainForm.interfaceInstance.judge == null) {
            return;
        }
        int cols = mainForm.interfaceInstance.judge.getMapWidth();
        int rows = mainForm.interfaceInstance.judge.getMapHeight();
        // getMapCellType takes the column first and then the row.
        for (int c = 0; c < cols; c++) {
            for (int r = 0; r < rows; r++) {
                // Cell types are expected in the range 10 to 13, which become color indexes 0 to
                // 3; for example, type 13 draws gray.
                g2d.setColor(mapColorMapping[mainForm.interfaceInstance.judge.getMapCellType(c, r) - 10]);
                g2d.fillRect(c * targetSize, r * targetSize, targetSize, targetSize);
            }
        }
        for (Map.Entry<GameObjectID, Integer> go : mainForm.interfaceInstance.objects.entrySet()) {
            int type = go.getValue();
            // These values have no image (null slots), so such objects are not drawn.
            if (type == 6 || type == 7) {
                continue;
            }
            try {
                // A missing "row" or "col" key falls back to 0, which puts the icon in the
                // top-left cell; if getInfo throws BelbetiaExceptionBase, that object is skipped.
                HashMap<String, Integer> oInfo = mainForm.interfaceInstance.judge.getInfo(go.getKey());
                int row = oInfo.getOrDefault("row", 0);
                int col = oInfo.getOrDefault("col", 0);
                Image img = images[type];
                int sourceWidth = img.getWidth(this);
                int sourceHeight = img.getHeight(this);
                // Takes the square at the image's top-left corner using the shorter side, e.g. 32
                // × 48 gives 32 × 32, and scales it to one cell.
                int sourceSize = Math.min(sourceHeight, sourceWidth);
                g.drawImage(img,
                        col * targetSize, row * targetSize,
                        (col + 1) * targetSize, (row + 1) * targetSize,
                        0, 0, sourceSize, sourceSize, this);
            } catch (BelbetiaExceptionBase e) {
            }
        }
        // Markers are drawn last, so their outlines sit on top of cells and icons.
        for (GraphicsInterface.Marker marker : mainForm.interfaceInstance.markers.values()) {
            g2d.setColor(marker.getColor());
            g2d.drawRect(marker.getCol() * targetSize, marker.getRow() * targetSize, targetSize, targetSize);
        }
    }

    /**
     * Needs mainForm, its interface and its judge to be set; at scale 1, a 30-column map gets a
     * preferred width of 600 pixels.
     */
    protected void resetSize() {
        int cols = mainForm.interfaceInstance.judge.getMapWidth();
        int rows = mainForm.interfaceInstance.judge.getMapHeight();
        mainForm.mapViewerPanel.setPreferredSize(new Dimension((int) (cols * cellVisibleSize),
                (int) (rows * cellVisibleSize)));
        // Revalidating makes the layout pick up the new preferred size.
        mainForm.mapViewerPanel.revalidate();
    }
//</editor-fold>
}
