/*
 * Robolectric tests of the static frame codec: BleProtocolUtils decoding and building frames, and
 * BleProtocolDispatcher choosing the protocol type from GATT services, finding frame ends in
 * reassembled packets and supplying read commands. The inputs are the hex constants below and
 * shadow GATT links built by gatt. tearDown restores the statics protocolType and batteryInfo,
 * which some tests change.
 */
package app.ble.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import app.ble.BleManager;

import c.j.a.a.l.c_2;

import com.priletro.app_bly.AppTestRunner;
import com.priletro.lib_ble.bean.BleBatteryBaseInfoBean;
import com.priletro.lib_ble.bean.BleBatteryVoltageBean;
import com.priletro.lib_ble.bean.UUIDBean;
import com.priletro.lib_ble.bean.WriteBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/** The frame rules of BleProtocolUtils and BleProtocolDispatcher, on frames written out in hex. */
@RunWith(AppTestRunner.class)
public class ProtocolRulesTest {

    /** Base info: 13.24 V, -2.35 A, 42.5/50 Ah, 12 cycles, 2023-05, cells 1 and 3 balancing, both FETs on, NTCs 25.0, 22.0, 27.5 C. */
    static final String BASE_DISCHARGING = "DD03001D052CFF15109A1388000C2EAC00050000000010550304030BA50B870BBEF9F477";
    /** Base info: 26.0 V, +30.0 A, 2024-12, charge FET only, no NTC. */
    static final String BASE_CHARGING = "DD0300170A280BB8138813880000319F0000000000001064010800FC7177";
    /** Cells 3312, 3309, 3315, 3306 mV. */
    static final String CELLS = "DD0400080CF00CED0CF30CEAFC0E77";

    @After
    public void tearDown() {
        // Back to type 1 with no stored info, which the other tests expect.
        BleProtocolDispatcher.protocolType = 1;
        BleManager.batteryInfo = null;
    }

    @Test
    public void baseInfoDecoding() {
        BleBatteryBaseInfoBean info = BleProtocolUtils.dealBleBatteryBaseInfoBean(BASE_DISCHARGING);
        assertEquals("13.2", info.getTotalV());
        // -2.35 rounds half away from zero to -2.4.
        assertEquals("-2.4", info.getCurrent());
        assertEquals("42.5", info.getResidualCapacity());
        assertEquals("50.0", info.getStandardCapacity());
        assertEquals("12", info.getCycles());
        assertEquals("2023-05", info.getDateOfProduction());
        // 42.5 of 50 Ah is 85 %.
        assertEquals("85", info.getResidualCapacityPercentage());
        boolean[] balancing = new boolean[16];
        // Cells 1 and 3 are indices 0 and 2, in an array of 16 entries in both frames.
        balancing[0] = balancing[2] = true;
        assertArrayEquals(balancing, info.getBalanceStates());
        assertTrue(info.isCharge() && info.isDisCharge());
        assertEquals("3", info.getNumberNTC());
        assertEquals(Arrays.asList("25.0", "22.0", "27.5"), info.getTemps());
        // getTemp is the first NTC reading; min and max are taken over all of them.
        assertEquals("25.0", info.getTemp());
        assertEquals("22.0", info.getTempMin());
        assertEquals("27.5", info.getTempMax());

        info = BleProtocolUtils.dealBleBatteryBaseInfoBean(BASE_CHARGING);
        assertEquals("26.0", info.getTotalV());
        // A charging current is positive and carries no sign.
        assertEquals("30.0", info.getCurrent());
        assertEquals("2024-12", info.getDateOfProduction());
        assertArrayEquals(new boolean[16], info.getBalanceStates());
        assertTrue(info.isCharge());
        assertFalse(info.isDisCharge());
        assertEquals("0", info.getNumberNTC());
        assertEquals(Collections.emptyList(), info.getTemps());
        // With no NTC the temperature reads 0.0.
        assertEquals("0.0", info.getTemp());
        assertEquals("0.0", info.getTempMax());
    }

    @Test
    public void cellVoltagesWithBalanceMaxMin() {
        BleManager.batteryInfo = BleProtocolUtils.dealBleBatteryBaseInfoBean(BASE_DISCHARGING);
        BleBatteryVoltageBean cells = BleProtocolUtils.dealBleBatteryVoltageBean(CELLS);
        String[] volts = {"3.312", "3.309", "3.315", "3.306"};
        assertEquals(4, cells.getList().size());
        for (int i = 0; i < 4; i++) {
            // Millivolts divided by 1000 with three decimals: 3312 gives 3.312.
            assertEquals(volts[i], cells.getList().get(i).getVoltage());
            assertEquals(i % 2 == 0, cells.getList().get(i).isState());
        }
        // Max and min are taken over the cell voltages, here cells 3 and 4.
        assertEquals("3.315", cells.getMaxV());
        assertEquals("3.306", cells.getMinV());
        // The balance flags come from the base info read before: without it nothing is decoded.
        BleManager.batteryInfo = null;
        assertNull(BleProtocolUtils.dealBleBatteryVoltageBean(CELLS));
    }

    @Test
    public void framesAndChecksums() {
        // The saved read commands carry the checksum of their register and zero length.
        assertEquals("FFFD", c_2.a(BleProtocolUtils.computeChecksum((char) 0x03, new byte[0], 0)));
        assertEquals("FF56", c_2.a(BleProtocolUtils.computeChecksum((char) 0xAA, new byte[0], 0)));
        // Scaled by times and cut toward zero; negative values in two's complement; carries into the high byte.
        assertEquals("DD5A28021388FF3B77", BleProtocolUtils.changeParameter((char) 0x28, 100, " 50 "));
        // 3.29 × 10 = 32.9, cut to 32 = 0x0020.
        assertEquals("DD5A13020020FFCB77", BleProtocolUtils.changeParameter((char) 0x13, 10, "3.29"));
        // -100 × 100 = -10000, which is 0xD8F0 in 16 bits; the byte sum 0x1F3 exceeds 0xFF, giving
        // the checksum 0xFE0D.
        assertEquals("DD5A2902D8F0FE0D77", BleProtocolUtils.changeParameter((char) 0x29, 100, "-100"));
        // The factory-mode writes.
        assertEquals("DD5A00025678FF3077", BleProtocolUtils.changeParameter((char) 0, 1, 0x5678));
        assertEquals("DD5A01020000FFFD77", BleProtocolUtils.changeParameter((char) 1, 1, "0"));
        // buildFrame reuses the command type of the last changeParameter.
        assertEquals("DD5A01010AFFF477", BleProtocolUtils.buildFrame(new byte[]{10}));
        // Text that does not parse as a number yields no frame.
        assertEquals("", BleProtocolUtils.changeParameter((char) 0x28, 100, "abc"));
    }

    @Test
    public void protocolTypeFromServices() {
        // Service ff00 gives type 1, with notify ff01 and write ff02.
        UUIDBean uuids = BleProtocolDispatcher.discoverUuids(gatt(uuid("ff00")));
        assertEquals(1, BleProtocolDispatcher.protocolType);
        assertEquals(uuid("ff00"), uuids.getServiceUUID());
        assertEquals(uuid("ff01"), uuids.getNotifyCharaUUID());
        assertEquals(uuid("ff02"), uuids.getWriteCharaUUID());
        // Five links: ffe0, a 128-bit service, fff0, four services with ff00 before fff0, and 1800
        // alone.
        String[][] services = {{uuid("ffe0")}, {"6e400001-b5a3-f393-e0a9-e50e24dcca9e"}, {uuid("fff0")},
                {uuid("1800"), uuid("ff00"), uuid("fff0"), uuid("1801")}, {uuid("1800")}};
        // Each starts from type 2: the last match wins, no match keeps it.
        int[] types = {3, 4, 5, 5, 2};
        for (int i = 0; i < services.length; i++) {
            BleProtocolDispatcher.protocolType = 2;
            BleProtocolDispatcher.detectProtocol(gatt(services[i]));
            // The first service UUID labels a failing case.
            assertEquals(services[i][0], types[i], BleProtocolDispatcher.protocolType);
        }
    }

    @Test
    public void frameEndType1AcrossPackets() {
        byte[] frame = c_2.c(BASE_DISCHARGING);
        byte[] first = Arrays.copyOf(frame, 20), rest = Arrays.copyOfRange(frame, 20, 36);
        byte[] stray = c_2.c("DD048000FF8077");
        // A first packet, given as the whole buffer and starting with DD, sets frameLength to its
        // length byte plus 7: 0x1D = 29 gives 36.
        assertFalse(BleProtocolDispatcher.isFrameEnd(first, first));
        assertEquals(36, BleProtocolDispatcher.frameLength);
        // DD..77 but not the 36 bytes the first packet announced.
        assertFalse(BleProtocolDispatcher.isFrameEnd(join(first, stray), stray));
        // 36 bytes with DD first, 77 last and the announced length: the frame is complete.
        assertTrue(BleProtocolDispatcher.isFrameEnd(frame, rest));
        // A first packet not starting with DD sets no length; 36 bytes ending in 77 but not starting with DD end nothing.
        assertFalse(BleProtocolDispatcher.isFrameEnd(rest, rest));
        assertEquals(36, BleProtocolDispatcher.frameLength);
        byte[] headless = frame.clone();
        headless[0] = 0;
        assertFalse(BleProtocolDispatcher.isFrameEnd(headless, rest));
        // A 7-byte frame in one packet: its length byte 0 gives 0 + 7 = 7, which is met at once.
        assertTrue(BleProtocolDispatcher.isFrameEnd(stray, stray));
        // A length byte above 127 counts unsigned: 0x80 data bytes make a 135-byte frame.
        byte[] big = new byte[135];
        big[0] = (byte) 0xDD;
        big[3] = (byte) 0x80;
        big[134] = 0x77;
        // The 20-byte first packet sets the target without ending the frame; only the full buffer
        // with its last 15 bytes does.
        assertFalse(BleProtocolDispatcher.isFrameEnd(Arrays.copyOf(big, 20), Arrays.copyOf(big, 20)));
        assertTrue(BleProtocolDispatcher.isFrameEnd(big, Arrays.copyOfRange(big, 120, 135)));
    }

    @Test
    public void frameEndOtherTypes() {
        byte[] twenty = Arrays.copyOf(c_2.c(BASE_DISCHARGING), 20), shorter = Arrays.copyOf(twenty, 19);
        // For these types a full 20-byte packet means more packets follow, and a shorter one ends
        // the frame whatever its bytes.
        for (int type : new int[]{2, 4, 5}) {
            BleProtocolDispatcher.protocolType = type;
            assertFalse(BleProtocolDispatcher.isFrameEnd(twenty, twenty));
            assertTrue(BleProtocolDispatcher.isFrameEnd(join(twenty, shorter), shorter));
        }
        BleProtocolDispatcher.protocolType = 3;
        // Type 3 ignores packet size, so a short packet ends nothing; the frame ends with the tail
        // packet below.
        assertFalse(BleProtocolDispatcher.isFrameEnd(twenty, shorter));
        byte[] tail = c_2.c("01ffffffffffff");
        assertTrue(BleProtocolDispatcher.isFrameEnd(join(twenty, tail), tail));
    }

    @Test
    public void writeCommandsByType() {
        List<WriteBean> commands = BleProtocolDispatcher.getWriteCommands();
        // The three reads, each with its checksum computed as above.
        String[] frames = {"DDA50300FFFD77", "DDA50400FFFC77", "DDA5AA00FF5677"};
        assertEquals(3, commands.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(frames[i], commands.get(i).getWriteData());
            // The codes run 4102, 4103 and 4104 in list order.
            assertEquals(4102 + i, commands.get(i).getNotifyCode());
        }
        BleProtocolDispatcher.protocolType = 3;
        // Type 3 has no read commands, and type 0 decodes no base info.
        assertTrue(BleProtocolDispatcher.getWriteCommands().isEmpty());
        BleProtocolDispatcher.protocolType = 0;
        assertNull(BleProtocolDispatcher.parseBaseInfo(BASE_DISCHARGING));
    }

    static String uuid(String id) {
        // Places a 16-bit id into the Bluetooth base UUID.
        return "0000" + id + "-0000-1000-8000-00805f9b34fb";
    }

    /** A link whose discovered services are these, in this order; each has the characteristics ff01 and ff02. */
    static BluetoothGatt gatt(String... serviceUuids) {
        BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("A4:C1:38:12:34:56"));
        // The shadow keeps its discovered services in a private field, which is filled here by
        // reflection in the given order.
        List<BluetoothGattService> services = ReflectionHelpers.getField(shadowOf(gatt), "services");
        for (String serviceUuid : serviceUuids) {
            BluetoothGattService service = new BluetoothGattService(UUID.fromString(serviceUuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            for (String id : new String[]{"ff01", "ff02"})
                service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(uuid(id)), 0, 0));
            services.add(service);
        }
        return gatt;
    }

    static byte[] join(byte[] a, byte[] b) {
        // a followed by b, the way packets pile up in the receive buffer.
        byte[] joined = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, joined, a.length, b.length);
        return joined;
    }
}
