/*
 * Stand-in for the judge's base class; the judge, which hosts this viewer, is not part of this
 * project. It holds only the members that the viewer calls.
 */
package belbetia.judge;

import java.util.HashMap;

import belbetia.common.GameObjectID;
import belbetia.common.exceptions.BelbetiaExceptionBase;

public abstract class JudgeAbstract {

    public abstract int getMapWidth();

    public abstract int getMapHeight();

    /**
     * Returns the cell's type, 10 to 13.
     */
    public abstract int getMapCellType(int col, int row);

    /**
     * Returns the object's "row" and "col".
     */
    public abstract HashMap<String, Integer> getInfo(GameObjectID id) throws BelbetiaExceptionBase;
}
