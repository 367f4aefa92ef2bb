/*
 * Writes BleBatteryBaseInfoBean objects into an ObjectBox store through native collect calls.
 * Static property ids are read from the generated BleBatteryBaseInfoBean_ model, and the factory
 * builds a cursor for each transaction. put gathers each field and pairs it with its id or 0. It
 * then sends five collect400000 calls and one collect313311, which carries the id and flags and
 * returns the stored id; that id is set back on the entity. getId reads the id through idGetter.
 */
package com.priletro.lib_ble.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class BleBatteryBaseInfoBeanCursor extends Cursor<BleBatteryBaseInfoBean> {

    /**
     * Reads the id field of an entity. Used by getId.
     */
    public final static BleBatteryBaseInfoBean_.BleBatteryBaseInfoIdGetter idGetter = BleBatteryBaseInfoBean_.__ID_GETTER;

    /**
     * Each constant is the model's property id for the field of the same name. It is copied once
     * when the class loads and used in put.
     */
    public final static int dataId = BleBatteryBaseInfoBean_.data.id;
    public final static int instDateId = BleBatteryBaseInfoBean_.instDate.id;
    public final static int macId = BleBatteryBaseInfoBean_.mac.id;
    public final static int nameId = BleBatteryBaseInfoBean_.name.id;

    public final static int totalVId = BleBatteryBaseInfoBean_.totalV.id;
    public final static int currentId = BleBatteryBaseInfoBean_.current.id;
    public final static int residualCapacityId = BleBatteryBaseInfoBean_.residualCapacity.id;
    public final static int standardCapacityId = BleBatteryBaseInfoBean_.standardCapacity.id;

    public final static int cyclesId = BleBatteryBaseInfoBean_.cycles.id;
    public final static int dateOfProductionId = BleBatteryBaseInfoBean_.dateOfProduction.id;
    public final static int equilibriumId = BleBatteryBaseInfoBean_.equilibrium.id;
    public final static int equilibriumHighId = BleBatteryBaseInfoBean_.equilibriumHigh.id;

    /**
     * Refers to the entity's upper-case ProtectionOfState field.
     */
    public final static int protectionOfStateId = BleBatteryBaseInfoBean_.ProtectionOfState.id;
    public final static int softwareVersionId = BleBatteryBaseInfoBean_.SoftwareVersion.id;
    public final static int residualCapacityPercentageId = BleBatteryBaseInfoBean_.residualCapacityPercentage.id;
    public final static int controlStateId = BleBatteryBaseInfoBean_.controlState.id;

    /**
     * Ids for the two boolean flags, which are sent in long slots of the final call.
     */
    public final static int isChargeId = BleBatteryBaseInfoBean_.isCharge.id;
    public final static int isDisChargeId = BleBatteryBaseInfoBean_.isDisCharge.id;

    public final static int batteryNumberId = BleBatteryBaseInfoBean_.batteryNumber.id;
    public final static int numberNTCId = BleBatteryBaseInfoBean_.numberNTC.id;
    public final static int tempId = BleBatteryBaseInfoBean_.temp.id;
    public final static int tempMinId = BleBatteryBaseInfoBean_.tempMin.id;


    public final static int tempMaxId = BleBatteryBaseInfoBean_.tempMax.id;
    public final static int minVId = BleBatteryBaseInfoBean_.minV.id;
    public final static int maxVId = BleBatteryBaseInfoBean_.maxV.id;


    /**
     * Hands ObjectBox a new cursor bound to the given transaction, native cursor handle and store.
     */
    public static final class BleBatteryBaseInfoBeanCursorFactory implements io.objectbox.internal.CursorFactory<BleBatteryBaseInfoBean> {
        @Override
        public Cursor<BleBatteryBaseInfoBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BleBatteryBaseInfoBeanCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Writes one entity in batches of four strings. The first call passes PUT_FLAG_FIRST to open
     * the record and the final collect313311 passes PUT_FLAG_COMPLETE, so those two calls must stay
     * first and last. Passing a property id of 0 leaves that slot unused.
     */
    @Override
    public final long put(BleBatteryBaseInfoBean entity) {

        // A property id of 0 tells the native side to skip a null value.
        String data = entity.getData();
        int __id1 = data != null ? dataId : 0;
        String instDate = entity.getInstDate();
        int __id2 = instDate != null ? instDateId : 0;
        String mac = entity.getMac();
        int __id3 = mac != null ? macId : 0;
        String name = entity.getName();
        int __id4 = name != null ? nameId : 0;
        // The key argument is 0 here. Only the final call carries the entity id.
        collect400000(this.cursor, 0, PUT_FLAG_FIRST, __id1, data, __id2, instDate, __id3, mac, __id4, name);

        String totalV = entity.getTotalV();
        int __id5 = totalV != null ? totalVId : 0;
        String current = entity.getCurrent();
        int __id6 = current != null ? currentId : 0;
        String residualCapacity = entity.getResidualCapacity();
        int __id7 = residualCapacity != null ? residualCapacityId : 0;
        String standardCapacity = entity.getStandardCapacity();
        int __id8 = standardCapacity != null ? standardCapacityId : 0;
        // Flag 0 marks this batch and the next three as middle parts of the same record.
        collect400000(this.cursor, 0, 0, __id5, totalV, __id6, current, __id7, residualCapacity, __id8, standardCapacity);

        String cycles = entity.getCycles();
        int __id9 = cycles != null ? cyclesId : 0;
        String dateOfProduction = entity.getDateOfProduction();
        int __id10 = dateOfProduction != null ? dateOfProductionId : 0;
        String equilibrium = entity.getEquilibrium();
        int __id11 = equilibrium != null ? equilibriumId : 0;
        String equilibriumHigh = entity.getEquilibriumHigh();
        int __id12 = equilibriumHigh != null ? equilibriumHighId : 0;
        collect400000(this.cursor, 0, 0, __id9, cycles, __id10, dateOfProduction, __id11, equilibrium, __id12, equilibriumHigh);

        String protectionOfState = entity.getProtectionOfState();
        int __id13 = protectionOfState != null ? protectionOfStateId : 0;
        String softwareVersion = entity.getSoftwareVersion();
        int __id14 = softwareVersion != null ? softwareVersionId : 0;
        String residualCapacityPercentage = entity.getResidualCapacityPercentage();
        int __id15 = residualCapacityPercentage != null ? residualCapacityPercentageId : 0;
        String controlState = entity.getControlState();
        int __id16 = controlState != null ? controlStateId : 0;
        collect400000(this.cursor, 0, 0, __id13, protectionOfState, __id14, softwareVersion, __id15, residualCapacityPercentage, __id16, controlState);


        // Local names jump from __id16 to __id21. Only the pairing of each id with its value
        // matters.
        String batteryNumber = entity.getBatteryNumber();
        int __id21 = batteryNumber != null ? batteryNumberId : 0;
        String numberNTC = entity.getNumberNTC();
        int __id22 = numberNTC != null ? numberNTCId : 0;
        String temp = entity.getTemp();
        int __id23 = temp != null ? tempId : 0;
        String tempMin = entity.getTempMin();
        int __id24 = tempMin != null ? tempMinId : 0;
        collect400000(this.cursor, 0, 0, __id21, batteryNumber, __id22, numberNTC, __id23, temp, __id24, tempMin);


        // Only three strings remain, matching the three string slots of the final call.
        String tempMax = entity.getTempMax();
        int __id25 = tempMax != null ? tempMaxId : 0;
        String minV = entity.getMinV();
        int __id26 = minV != null ? minVId : 0;
        String maxV = entity.getMaxV();
        int __id27 = maxV != null ? maxVId : 0;

        // Slots in order: the id, the completion flag, three strings (tempMax, minV, maxV), and an
        // unused byte-array slot. Next come three longs, two of which carry isCharge and
        // isDisCharge as 1 or 0, then unused int, float and double slots with id 0. Example:
        // isCharge true and isDisCharge false send 1 and 0.
        long id = collect313311(this.cursor,
                entity.getId(),
                PUT_FLAG_COMPLETE, __id25, tempMax,
                        __id26, minV,
                __id27,maxV,
                0, null,
                isChargeId, entity.isCharge() ? 1 : 0,
                isDisChargeId, entity.isDisCharge() ? 1 : 0,
                0, 0,
                0, 0, 0, 0, 0, 0, 0,
                0,
                0, 0);


        // Writing the returned id back means a later put of the same object passes that id instead
        // of the old one.
        entity.setId(id);

        return id;
    }

    /**
     * Binds the cursor to BleBatteryBaseInfoBean_.__INSTANCE, the entity's model info.
     */
    public BleBatteryBaseInfoBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BleBatteryBaseInfoBean_.__INSTANCE, boxStore);
    }

    /**
     * Delegates to idGetter, so it returns the entity's current id field.
     */
    @Override
    protected final long getId(BleBatteryBaseInfoBean entity) {
        return idGetter.getId(entity);
    }
}
