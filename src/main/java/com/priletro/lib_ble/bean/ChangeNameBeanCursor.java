/*
 * An ObjectBox cursor that writes ChangeNameBean objects. put gathers the mac and name strings
 * into one native collect call, then copies the id the store assigns back into the entity.
 * ChangeNameBeanCursorFactory creates instances of it, and ChangeNameBean_ supplies the property
 * ids and the id getter.
 */
package com.priletro.lib_ble.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "ChangeNameBean".
 */
public final class ChangeNameBeanCursor extends Cursor<ChangeNameBean> {

    public final static ChangeNameBean_.ChangeNameIdGetter idGetter = ChangeNameBean_.__ID_GETTER;

    /**
     * Property ids copied from ChangeNameBean_: 2 for mac and 3 for name.
     */
    public final static int macId = ChangeNameBean_.mac.id;
    public final static int nameId = ChangeNameBean_.name.id;


    public ChangeNameBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ChangeNameBean_.__INSTANCE, boxStore);
    }

    @Override
    protected final long getId(ChangeNameBean entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(ChangeNameBean entity) {
        // Properties that are null are passed with id 0 so they are not written
        String mac = entity.getMac();
        int __id3 = mac != null ? macId : 0;
        String name = entity.getName();
        int __id4 = name != null ? nameId : 0;

        // The call has slots for up to three strings plus numbers; slots not used are given
        // property id 0. The two flags mark this single call as both the start and the end of the
        // object's data.
        long __assignedId = collect313311(this.cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id3, mac, __id4, name, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the assigned id back means a later put of the same object updates that row
        // instead of inserting a new one.
        entity.id = __assignedId;

        return __assignedId;
    }

    public static final class ChangeNameBeanCursorFactory implements CursorFactory<ChangeNameBean> {
        @Override
        public Cursor<ChangeNameBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ChangeNameBeanCursor(tx, cursor, boxStore);
        }
    }
}
