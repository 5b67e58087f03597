/*
 * Shows a window with one table row per game object: its id as text and a team label taken from
 * the integer stored with it in GraphicsInterface.objects. The most recently constructed IDList is
 * kept in a static field, and open shows that one. updateTable rebuilds the table from scratch,
 * but only while the window is visible. Because the constructor calls updateTable before the frame
 * is ever shown, that first call returns at once and the table starts empty. Only a later
 * updateTable call made while the frame is visible fills it.
 */
package belbetia.TAgraphics;

import java.util.Map;

import javax.swing.table.DefaultTableModel;

import belbetia.common.GameObjectID;

public final class IDList extends javax.swing.JFrame {

    /**
     * Set by the latest constructor call; open fails with a null reference if no IDList has been
     * built yet.
     */
    private static IDList instance;
    //<editor-fold defaultstate="collapsed" desc="basic fild">
    private GraphicsInterface interfaceInstance;
    // Variables declaration - do not modify
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tblIDs;
    // End of variables declaration

    //</editor-fold>
    static void open() {
        // Only changes visibility; it does not refill the table.
        if (!instance.isVisible()) {
            instance.setVisible(true);
        }
    }

    //<editor-fold defaultstate="collapsed" desc="basic constructores">
    public IDList() {
        // With no interface, updateTable would fail on interfaceInstance.objects if it ever ran
        // while the frame was visible.
        this(null);
    }

    /**
     * Creates new form IDList
     */
    public IDList(GraphicsInterface interfaceInstance) {
        this.interfaceInstance = interfaceInstance;
        initComponents();
        // The frame is not visible yet at this point, so this call returns without adding any
        // rows.
        updateTable();
        instance = this;
    }

    //</editor-fold>
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        tblIDs = new javax.swing.JTable();

        // Closing disposes the frame, but the static instance keeps pointing at it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Both columns, the id and the team, are read-only strings.
        tblIDs.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{},
                new String[]{
            "ID", "Team"
        }) {
            // String classes for both columns make the table render each cell as plain text.
            Class[] types = new Class[]{
                java.lang.String.class, java.lang.String.class
            };
            boolean[] canEdit = new boolean[]{
                false, false
            };

            @Override
            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        tblIDs.setColumnSelectionAllowed(true);
        tblIDs.getTableHeader().setReorderingAllowed(false);
        jScrollPane1.setViewportView(tblIDs);
        tblIDs.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

        getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    //<editor-fold defaultstate="collapsed" desc="Public Methods">
    protected void updateTable() {
        // A hidden window skips the rebuild, so its rows can fall out of date until the next call
        // made while it is shown.
        if (!isVisible()) {
            return;
        }

        DefaultTableModel tableModel = (DefaultTableModel) tblIDs.getModel();
        // Empties the model by removing row 0 until none remain, before every entry is added back.
        while (tableModel.getRowCount() > 0) {
            tableModel.removeRow(0);
        }
        for (Map.Entry<GameObjectID, Integer> pair : interfaceInstance.objects.entrySet()) {
            String id = pair.getKey().toString();
            // Only 0 maps to "CE"; any other value, for example 1 or 5, shows "Math".
            String team = (pair.getValue() == 0 ? "CE" : "Math");
            tableModel.addRow(new Object[]{id, team});
        }
    }
    //</editor-fold>
}
