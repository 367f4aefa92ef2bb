/*
 * Holds the default battery protocol: it builds outgoing parameter frames with a checksum, parses
 * the hex strings of basic-information and cell-voltage replies into beans, decodes temperatures
 * and balance bits, and finds the ff00 service's characteristics. Outgoing frames pass
 * changeParameter, then toTwoBytes, buildFrame and computeChecksum. buildFrame reads the static
 * start, second, head and end values, and changeParameter overwrites head and second first, so
 * these statics are state shared between calls. Parsing reads fixed character offsets in the reply
 * string, four hex characters for each 16-bit field.
 */
package app.ble.protocol;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import app.ble.BleManager;
import app.ble.BleNumberUtils;
import app.util.InputUtils;
import app.util.Logger;
import app.util.NumberUtils;

import c.j.a.a.l.c_2;

import com.priletro.lib_ble.bean.BleBatteryBaseInfoBean;
import com.priletro.lib_ble.bean.BleBatteryVoltageBean;
import com.priletro.lib_ble.bean.BleVoltageBean;
import com.priletro.lib_ble.bean.UUIDBean;
import com.priletro.lib_ble.bean.WriteBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 蓝牙协议默认
 */
public class BleProtocolUtils {

    //蓝牙协议规定的指令开头和结束字节
    public static int start = 0xdd, end = 0x77, second = 0x5a;

    //命令类型
    public static char head = 0xe1;

    /**
     * Scales value by times, truncates the result to int and sends it as two bytes. For example,
     * value "3.5" with times 10 gives 35, which is data bytes 00 23. Any parse failure returns an
     * empty string.
     */
    public static String changeParameter(char cmd, int times, Object value) {
        try {
            head = cmd;
            second = 0x5a;

            String str = (int) (Float.parseFloat(value.toString().trim()) * times) + "";

            byte[] datas = toTwoBytes(Integer.parseInt(str));

            String text = buildFrame(datas);
            Logger.logDebug("changeParameter  -----> " + text);

            return text;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }


    /**
     * Splits the low 16 bits big-endian, so any higher bits are dropped.
     */
    public static byte[] toTwoBytes(int value) {

        byte[] src = new byte[2];
        src[0] = (byte) ((value >> 8) & 0xFF);// 高
        src[1] = (byte) (value & 0xFF);// 低

        return src;
    }


    /**
     * Left-pads the binary form to at least 16 digits and reverses it, so index 0 is the lowest
     * bit. For example, "0005" gives true at indexes 0 and 2 and false at the rest. Longer input
     * yields a longer array.
     */
    public static boolean[] getBlanceStatus(String balanceState) {
        String binaryStr = BleNumberUtils.hexToBinary(balanceState);
        while (binaryStr.length() < 16) {
            binaryStr = "0" + binaryStr;
        }
        char[] chars = new StringBuilder(binaryStr).reverse().toString().toCharArray();
        boolean[] blances = new boolean[chars.length];
        for (int i = 0; i < chars.length; i++) {
            if ("1".equals(String.valueOf(chars[i]))) {
                blances[i] = true;
            } else {
                blances[i] = false;
            }
        }
        return blances;
    }

    /**
     * Reads fields at fixed offsets in data. Data must reach offset 54 and hold enough bytes for
     * parseNTCData, or substring and array access throw.
     */
    public static BleBatteryBaseInfoBean dealBleBatteryBaseInfoBean(String data) {
        BleBatteryBaseInfoBean bean = new BleBatteryBaseInfoBean();
        byte[] bs = c_2.c(data);
        // 以下为解析数据
        bean.setData(data);
        bean.setInstDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        long value;
        double current;
        //电池总电压
        value = BleNumberUtils.hexToLong(data.substring(8, 12));
        bean.setTotalV(BleNumberUtils.formatNumber(value / 100.0) + "");
        //电流(单位：A；-值表示放电）
        value = BleNumberUtils.hexToLong(data.substring(12, 16));
        current = ((double) value) / 100;
        // The field is a signed 16-bit value read as unsigned. For example, 0xFF38 is 65336, and
        // 653.36 minus 655.36 gives -2.0.
        if (current > 327.68) {
            current = current - 655.36;
        }
        bean.setCurrent(BleNumberUtils.formatNumber(current) + "");

        //剩余容量
        value = BleNumberUtils.hexToLong(data.substring(16, 20));
        bean.setResidualCapacity(BleNumberUtils.formatNumber(value / 100.0) + "");
        //电池标准容量
        value = BleNumberUtils.hexToLong(data.substring(20, 24));
        bean.setStandardCapacity(BleNumberUtils.formatNumber(value / 100.0) + "");
        //循环次数
        value = BleNumberUtils.hexToLong(data.substring(24, 28));
        bean.setCycles(value + "");
        //生产日期
        value = BleNumberUtils.hexToLong(data.substring(28, 32));
        // The top seven bits are years after 2000 and the next four bits the month; the low five
        // bits are not used. For example, 0x2A21 gives 21, so 2021, and month 1, so "2021-01".
        bean.setDateOfProduction((value >> 9) + 2000 + "-" + InputUtils.padLeft((value >> 5 & 0xf) + "", 2));

        //均衡状态
        String equilibrium = data.substring(32, 36);
        bean.setEquilibrium(equilibrium);

        //这里添加16个电池的状态
        bean.setBalanceStates(getBlanceStatus(equilibrium));
        //均衡状态 高字节
        bean.setEquilibriumHigh(data.substring(36, 40));
        //保护状态
        bean.setProtectionOfState(BleNumberUtils.hexToBinary(data.substring(40, 44)));
        //软件版本号
        bean.setSoftwareVersion(data.substring(44, 46));
        //剩余容量百分比
        value = BleNumberUtils.hexToLong(data.substring(46, 48));
        bean.setResidualCapacityPercentage(value + "");
        //MOS管状态
        bean.setControlState(data.substring(48, 50));
        // Byte 24 of the array that c_2.c returns for data, the same call that produced bs. Bit 0
        // sets charge and bit 1 sets discharge.
        byte mosState = c_2.c(data)[24];

        //充电
        bean.setCharge((mosState & 0x01) == 1);
        //放电
        bean.setDisCharge((mosState & 0x02) == 2);
        //电池串数
        bean.setBatteryNumber(data.substring(50, 52));
        //NTC个数
        bean.setNumberNTC(NumberUtils.hexToDecimalString(data.substring(52, 54)));

        // 解析NTC
        parseNTCData(bs, bean);
        return bean;
    }

    /**
     * Drops the first four and last three bytes. In what remains, byte 22 is the unsigned sensor
     * count and each sensor takes the next two bytes, high byte first.
     */
    public static void parseNTCData(byte[] bs, BleBatteryBaseInfoBean bean) {
        byte[] subBS = Arrays.copyOfRange(bs, 4, bs.length - 3);
        //NTC个数
        int ntcNum = subBS[22] & 0xFF;
        Logger.logDebug("temp--->ntcNum-->" + ntcNum);

        List<Byte> listNTC = new ArrayList<>();
        for (int i = 0; i < ntcNum; i++) {
            // Skips a sensor whose two bytes would lie past the end, so a count larger than the
            // data gives fewer readings.
            if (subBS.length - 1 >= 22 + i * 2 + 2) {
                listNTC.add(subBS[22 + i * 2 + 1]);
                listNTC.add(subBS[22 + i * 2 + 2]);
            }
        }

        List<Float> listNTCNew = new ArrayList<>();
        for (int a = 0; a < listNTC.size(); a = a + 2) {
            // Converts tenths of a kelvin to Celsius. For example, 0x0BA5 is 2981, and (2981 -
            // 2731) / 10 gives 25.0.
            float newntc = (((listNTC.get(a) & 0xFF) * 256) + (listNTC.get(a + 1) & 0xFF) - 2731) / 10f;
            listNTCNew.add(newntc);
        }

        Logger.logDebug("temp--->listNTC-->" + listNTCNew.size());
        float temp = 0F;
        float minTemp = 0F;
        float maxTemp = 0F;
        for (Float val : listNTCNew) {
            // 0 doubles as the not-yet-set marker. temp becomes the first nonzero reading, and a
            // reading of exactly 0.0 as min or max is replaced by the next reading. With no
            // readings all three stay 0.0.
            if (temp == 0) {
                temp = val;
            }
            //最小
            if (minTemp == 0 || minTemp > val) {
                minTemp = val;
            }
            //最大
            if (maxTemp == 0 || maxTemp < val) {
                maxTemp = val;
            }
        }
        bean.setTemp(temp + "");
        bean.setTempMin(minTemp + "");
        bean.setTempMax(maxTemp + "");
        List<String> temps = new ArrayList<>();
        for (float te : listNTCNew) {
            temps.add(String.valueOf(te));
            Logger.logDebug("temp--->" + te);
        }
        bean.setTemps(temps);
    }

    /**
     * Takes the first service whose UUID contains ff00 and stops there. Its characteristic
     * containing ff02 becomes the write UUID and one containing ff01 the notify UUID. With no such
     * service the new bean is returned without these fields assigned.
     */
    public static UUIDBean findServiceUuids(BluetoothGatt mBluetoothGatt) {
        UUIDBean bean = new UUIDBean();
        //只获取ff00
        for (BluetoothGattService serviceItem : mBluetoothGatt.getServices()) {
            //只获取ff00
            if (serviceItem.getUuid().toString().toLowerCase().contains("ff00")) {
                bean.serviceUUID = serviceItem.getUuid().toString();
                for (BluetoothGattCharacteristic item : serviceItem.getCharacteristics()) {
                    if (item.getUuid().toString().toLowerCase().contains("ff02")) {
                        bean.writeCharaUUID = item.getUuid().toString();
                    } else if (item.getUuid().toString().contains("ff01")) {
                        bean.notifyCharaUUID = item.getUuid().toString();
                    }
                }
                break;
            }
        }
        return bean;
    }

    /**
     * Strips eight characters at the head and six at the tail, then reads each group of four hex
     * characters as millivolts; for example, "0CE4" is 3300, stored as "3.300". Each cell is
     * paired with the balance flag at the same index from the stored battery info, or false when
     * the index is out of range. Any other failure returns null.
     */
    public static BleBatteryVoltageBean dealBleBatteryVoltageBean(String data) {
        try {
            Logger.logDebug("BleBatteryVoltageBean-->" + data);
            BleBatteryVoltageBean bean = new BleBatteryVoltageBean();
            //解析原数据列表
            List<String> lists = new ArrayList<>();
            //去掉头尾字节
            String subData = data.substring(8, data.length() - 6);
            //每个4位为一个电压数据
            int nums = subData.length() / 4;
            for (int i = 0; i < nums; i++) {
                long value = NumberUtils.parseHexLong(subData.substring(i * 4, i * 4 + 4));
                lists.add(NumberUtils.formatDecimal(value / 1000.0, 3));
            }
            // 最大电压与最小电压
            float max = 0f, min = 0f;
            List<BleVoltageBean> listBeans = new ArrayList<>();
            //状态
            boolean[] balanceStates = BleManager.getBatteryInfo().getBalanceStates();
            for (int i = 0; i < lists.size(); i++) {
                boolean balancing = false;
                try {
                    balancing = balanceStates[i];
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                BleVoltageBean voltageBean = new BleVoltageBean(lists.get(i), balancing);
                listBeans.add(voltageBean);

                //计算最大最小值
                float val = 0f;
                try {
                    val = Float.parseFloat(lists.get(i));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Retries with commas changed to dots, for the case where the formatted text
                    // uses a comma as the decimal mark.
                    val = Float.parseFloat(lists.get(i).replace(",", "."));
                }

                //最小
                if (min == 0 || min > val) {
                    min = val;
                }
                //最大
                if (max == 0 || max < val) {
                    max = val;
                }
            }
            bean.setList(listBeans);

            bean.setMaxV(max + "");
            bean.setMinV(min + "");

            return bean;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }


    /**
     * 根据指令构建完整数据帧
     */
    public static String buildFrame(byte[] data) {

        // The frame layout is start, second, head, length, data, two checksum bytes and end, hence
        // len + 7. With head 0xe1 and data 00 23 the frame is DD 5A E1 02 00 23 FE FA 77. The
        // length field is a single byte, so data longer than 255 bytes wraps.
        int len = data.length;

        // 数据长度
        char dataCount = (char) len;

        // Reads the static head, so changeParameter must set it before this call.
        byte[] sums = computeChecksum(head, data, dataCount);

        //发送的数据  两位指令长度 长度+7
        byte[] frame = new byte[len + 7];
        //指令头
        frame[0] = (byte) start;
        //发送头
        frame[1] = (byte) second;
        //命令类型
        frame[2] = (byte) head;
        //命令数据长度
        frame[3] = (byte) dataCount;
        //将data的字节拷贝到另一个数组中
        System.arraycopy(data, 0, frame, 4, len);
        //将sums的字节拷贝到另一个数组中
        System.arraycopy(sums, 0, frame, 4 + len, sums.length);
        //结束字符串
        frame[frame.length - 1] = (byte) end;

        return c_2.a(frame);
    }


    /**
     * Big-endian bytes of all 32 bits; computeChecksum keeps only the last two.
     */
    public static byte[] toFourBytes(int value) {

        byte[] src = new byte[4];
        src[0] = (byte) ((value >> 24) & 0xFF);
        src[1] = (byte) ((value >> 16) & 0xFF);
        src[2] = (byte) ((value >> 8) & 0xFF);
        src[3] = (byte) (value & 0xFF);

        return src;
    }

    /**
     * 计算校验和
     *
     * @param head   指令头
     * @param data   数据
     * @param length 长度
     */
    public static byte[] computeChecksum(char head, byte[] data, int length) {
        // For example, data 00 23 sums to 35, and length 2 plus head 0xe1 is 227. 35 + 227 = 262,
        // its negation is -262, and the low two bytes of that are FE FA.
        int sum = 0;
        //每个数据字节都需要累加
        for (byte d : data) {
            sum += (d & 0xFF);
        }
        //加上指令头与长度之和的低字节后取补码
        sum = ~(sum + ((length + head) & 0xFF)) + 1;

        byte[] moreByte = toFourBytes(sum);
        //取低两个字节
        return new byte[]{moreByte[moreByte.length - 2], moreByte[moreByte.length - 1]};
    }

    /**
     * Fixed startup command strings, each paired with a number passed to WriteBean. Only protocol
     * type 1 uses this list.
     */
    public static List<WriteBean> getWriteBeans() {
        List<WriteBean> writeBeans = new ArrayList<>();
        //开始读取设备信息
        writeBeans.add(new WriteBean("DDA50300FFFD77", 4102));
        writeBeans.add(new WriteBean("DDA50400FFFC77", 4103));
        writeBeans.add(new WriteBean("DDA5AA00FF5677", 4104));

        return writeBeans;
    }
}
