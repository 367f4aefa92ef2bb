/*
 * Picks one of several battery protocol variants for a Bluetooth LE connection and sends UUID
 * lookup, frame-end checks, reply parsing and command building to the code for that variant. The
 * static protocolType is the state they all share. discoverUuids calls detectProtocol to set it
 * from the GATT service list, and the later calls (parseBaseInfo, parseVoltage, getWriteCommands,
 * isFrameEnd) all branch on it, so discovery has to run first for a connection. The static
 * frameLength carries the expected type 1 frame size from one isFrameEnd call to the next.
 */
package app.ble.protocol;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;

import app.ble.BleLog;

import c.j.a.a.l.c_2;

import com.priletro.lib_ble.bean.BleBatteryBaoHuBean;
import com.priletro.lib_ble.bean.BleBatteryBaseInfoBean;
import com.priletro.lib_ble.bean.BleBatteryVoltageBean;
import com.priletro.lib_ble.bean.UUIDBean;
import com.priletro.lib_ble.bean.WriteBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙协议适配器
 */
public class BleProtocolDispatcher {

    //协议类型，由服务UUID识别
    public static int protocolType = 1;

    /**
     * The same for every protocol type. It forwards to changeParameter, which also overwrites the
     * shared head and second values that framing reads.
     */
    public static String buildParameter(char head, int times, Object value) {

        return BleProtocolUtils.changeParameter(head, times, value);
    }

    public static BleBatteryBaoHuBean parseBaoHu(String data) {
        return BleBatteryBaoHuBean.getBLEBH(data);
    }

    /**
     * Types 1 to 5 share one parser, and any other protocolType value yields null.
     */
    public static BleBatteryBaseInfoBean parseBaseInfo(String data) {

        switch (protocolType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return BleProtocolUtils.dealBleBatteryBaseInfoBean(data);

        }
        return null;
    }

    public static UUIDBean discoverUuids(BluetoothGatt mGatt) {
        detectProtocol(mGatt);
        // This is the default ff00 lookup. Type 1 keeps it, types 2 to 5 replace it with their own
        // lookup, and any other value repeats it.
        UUIDBean bean = BleProtocolUtils.findServiceUuids(mGatt);
        switch (protocolType) {
            case 1:
                break;
            case 2:
                bean = UuidStubType2.findUuids(mGatt);
                break;
            case 3:
                bean = UuidStubType3.findUuids(mGatt);
                break;
            case 4:
                bean = UuidStubType4.findUuids(mGatt);
                break;
            case 5:
                bean = UuidStubType5.findUuids(mGatt);
                break;
            default:
                bean = BleProtocolUtils.findServiceUuids(mGatt);
                break;

        }
        return bean;
    }

    public static BleBatteryVoltageBean parseVoltage(String data) {
        switch (protocolType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return BleProtocolUtils.dealBleBatteryVoltageBean(data);
        }
        return null;
    }

    /**
     * Only type 1 has a startup command list; every other type gets a new empty list.
     */
    public static List<WriteBean> getWriteCommands() {
        if (protocolType != 1) {
            return new ArrayList<>();
        }
        return BleProtocolUtils.getWriteBeans();
    }

    /**
     * Expected size of the type 1 frame being put together. It is set when a first chunk arrives
     * and kept across calls until the next first chunk, and it is 0 until then.
     */
    public static int frameLength = 0;

    /**
     * 根据服务UUID识别协议类型
     */
    public static void detectProtocol(BluetoothGatt mGatt) {
        // Every service is checked, so a later match overwrites an earlier one, and within one
        // service ff00 is tested first. Type 2 is never assigned here, and when nothing matches
        // protocolType keeps its previous value.
        for (BluetoothGattService serviceItem : mGatt.getServices()) {
            String serviceUuid = serviceItem.getUuid().toString().toLowerCase();
            if (serviceUuid.contains("ff00")) {
                protocolType = 1;
            }else if (serviceUuid.contains("ffe0")) {
                protocolType = 3;
            } else if (serviceUuid.contains("400001")) {
                protocolType = 4;
            } else if (serviceUuid.contains("fff0")) {
                protocolType = 5;
            }
        }
    }

    /**
     * Tells whether the gathered buffer holds a whole frame, where response is the latest chunk.
     * Types not listed return false.
     */
    public static boolean isFrameEnd(byte[] buffer, byte[] response) {
        switch (protocolType) {
            case 1:
                BleLog.log("判断是否结束");
                // Equal lengths are taken to mean this chunk is the whole buffer so far, that is
                // the first chunk, whose header carries the length byte.
                if (buffer.length == response.length) {
                    BleLog.log("判断是否结束-->消息开始");
                    if (response[0] == (byte) BleProtocolUtils.start) {
                        // Unsigned length byte plus 7: four header bytes, two checksum bytes and
                        // the end byte.
                        frameLength = (response[3] & 0xFF) + 7;
                    }
                }
                BleLog.log("判断是否结束-->" + (buffer[0] == (byte) BleProtocolUtils.start) + "" + (buffer[buffer.length - 1] == (byte) BleProtocolUtils.end) + "" + (buffer.length == frameLength));
                // Complete only when the start byte, the end byte and the length all match. For
                // example, a length byte of 0x1B gives frameLength 34, so the buffer must reach
                // exactly 34 bytes.
                if (buffer[0] == (byte) BleProtocolUtils.start && buffer[buffer.length - 1] == (byte) BleProtocolUtils.end && buffer.length == frameLength) {
                    BleLog.log("判断是否结束-->消息结束");
                    return true;
                }
                break;
            case 2:
            case 4:
            case 5:
                // For these types a chunk of exactly 20 bytes means more chunks follow, and a
                // chunk of any other size ends the frame.
                if (response.length != 20) {
                    return true;
                }
                break;
            case 3:
                // Type 3 ends when the string that c_2.a gives for the buffer, upper-cased, ends
                // in twelve F characters.
                String datas = c_2.a(buffer).toUpperCase();
                if (datas.endsWith("ffffffffffff".toUpperCase())) {
                    return true;
                }
                break;
        }
        return false;
    }
}
