package belbetia.TAgraphics;

/**
 * Main window: the map in a scroll pane, the zoom tools, the cell under the mouse, the ID list and
 * the judge's open and save actions.
 */
public final class MainForm extends javax.swing.JFrame {

    /**
     * What a left click on the map does; Alt reverses a zoom and a right click returns to SELECT.
     */
    enum SelectedTool {
        SELECT, ZOOM_IN, ZOOM_OUT
    }

    //<editor-fold defaultstate="collapsed" desc="basic fild">
    GraphicsInterface interfaceInstance;
    /**
     * Starts on SELECT, so a click on the map before any tool is chosen leaves the zoom unchanged.
     */
    SelectedTool selectedTool = SelectedTool.SELECT;
    /**
     * Null until setInterfaceInstance runs; the ID list button and updateInterface use it, so the
     * judge must be attached first.
     */
    IDList idList;
    // Variables declaration - do not modify
    javax.swing.JButton btnIDList;
    javax.swing.JButton btnSelect;
    javax.swing.JButton btnZoomIn;
    javax.swing.JButton btnZoomOut;
    javax.swing.JLabel lblStatus;
    MapViewerPanel mapViewerPanel;
    javax.swing.JMenuBar menuBar;
    javax.swing.JMenu mnuFile;
    javax.swing.JMenuItem mnuOpen;
    javax.swing.JMenuItem mnuSave;
    javax.swing.JScrollPane scrollPane;
    javax.swing.JToolBar toolBar;
    // End of variables declaration
    //</editor-fold>

    /**
     * Creates new form MainForm
     */
    public MainForm() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        toolBar = new javax.swing.JToolBar();
        btnSelect = new javax.swing.JButton();
        btnZoomIn = new javax.swing.JButton();
        btnZoomOut = new javax.swing.JButton();
        btnIDList = new javax.swing.JButton();
        scrollPane = new javax.swing.JScrollPane();
        // The panel is handed this form; through it the tests see a right click reset selectedTool
        // and a mouse move fill the status label.
        mapViewerPanel = new MapViewerPanel(this);
        lblStatus = new javax.swing.JLabel();
        menuBar = new javax.swing.JMenuBar();
        mnuFile = new javax.swing.JMenu();
        mnuOpen = new javax.swing.JMenuItem();
        mnuSave = new javax.swing.JMenuItem();

        // Closing the window ends the whole JVM, including a judge that started the viewer in the
        // same process.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Map viewer");

        toolBar.setFloatable(false);

        btnSelect.setText("Select");
        btnSelect.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSelectActionPerformed(evt);
            }
        });
        toolBar.add(btnSelect);

        btnZoomIn.setText("Zoom in");
        btnZoomIn.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnZoomInActionPerformed(evt);
            }
        });
        toolBar.add(btnZoomIn);

        btnZoomOut.setText("Zoom out");
        btnZoomOut.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnZoomOutActionPerformed(evt);
            }
        });
        toolBar.add(btnZoomOut);

        btnIDList.setText("ID list");
        btnIDList.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnIDListActionPerformed(evt);
            }
        });
        toolBar.add(btnIDList);

        getContentPane().add(toolBar, java.awt.BorderLayout.PAGE_START);

        scrollPane.setViewportView(mapViewerPanel);

        getContentPane().add(scrollPane, java.awt.BorderLayout.CENTER);

        // A single space, unlike an empty string, gives the label a line's height, so the status
        // row is laid out before the first mouse move.
        lblStatus.setText(" ");
        getContentPane().add(lblStatus, java.awt.BorderLayout.PAGE_END);

        mnuFile.setText("File");

        mnuOpen.setText("Open");
        mnuOpen.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnuOpenActionPerformed(evt);
            }
        });
        mnuFile.add(mnuOpen);

        mnuSave.setText("Save");
        mnuSave.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnuSaveActionPerformed(evt);
            }
        });
        mnuFile.add(mnuSave);

        menuBar.add(mnuFile);

        setJMenuBar(menuBar);

        // pack sizes the window to the preferred sizes of this moment, before any judge is
        // attached.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    //<editor-fold defaultstate="collapsed" desc="Eevents Handelers">
    private void btnSelectActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSelectActionPerformed
        // The chosen tool applies to the next left click on the map.
        selectedTool = SelectedTool.SELECT;
    }//GEN-LAST:event_btnSelectActionPerformed

    private void btnZoomInActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnZoomInActionPerformed
        selectedTool = SelectedTool.ZOOM_IN;
    }//GEN-LAST:event_btnZoomInActionPerformed

    private void btnZoomOutActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnZoomOutActionPerformed
        selectedTool = SelectedTool.ZOOM_OUT;
    }//GEN-LAST:event_btnZoomOutActionPerformed

    private void btnIDListActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnIDListActionPerformed
        IDList.open();
        // updateTable fills only a visible window, so it runs once the list is shown.
        idList.updateTable();
    }//GEN-LAST:event_btnIDListActionPerformed

    private void mnuOpenActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuOpenActionPerformed
        // Runs on the event thread at the click; interfaceInstance must already be set, as for
        // Save below.
        interfaceInstance.getOpenAction().run();
    }//GEN-LAST:event_mnuOpenActionPerformed

    private void mnuSaveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuSaveActionPerformed
        interfaceInstance.getSaveAction().run();
    }//GEN-LAST:event_mnuSaveActionPerformed
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Public Methods">
    public void setInterfaceInstance(GraphicsInterface interfaceInstance) {
        // Each call builds a fresh IDList bound to the given instance and replaces the previous
        // reference.
        this.interfaceInstance = interfaceInstance;
        idList = new IDList(interfaceInstance);
    }

    /**
     * Sizes and repaints the map for the judge's current state and refreshes the ID list.
     */
    public void updateInterface() {
        // Size comes before repaint so the scroll pane and the drawing both work from the map's
        // current extent.
        mapViewerPanel.resetSize();
        mapViewerPanel.repaint();
        idList.updateTable();
    }

    /**
     * Shows the numbers as given; at the default 20-pixel cells, the test's pointer at x 45, y 25
     * reads Row: 1, Col: 2.
     */
    public void setMouseRowCol(int row, int col) {
        lblStatus.setText("Row: " + row + ", Col: " + col);
    }
    //</editor-fold>
}
