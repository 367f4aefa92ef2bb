package app.message;

import com.priletro.lib_ble.bean.BleBatteryBaseInfoBean_;
import com.priletro.lib_ble.bean.ChangeNameBean_;

import d.a.e_2;

public class BleMessageSchema {


    public static void defineBatteryInfoSchema(e_2 modelBuilder) {
        e_2.a_2 entityBuilder = modelBuilder.c("BleBatteryBaseInfoBean");
        // The second pair repeats the index and id of the last property below, maxV (26). Keep it
        // in step if a property is appended.
        entityBuilder.e(1, 4063634567997687049L).f(26, 7905361066391424224L);

        entityBuilder.d(1);
        // Property indices run 1 to 26 in order. Each long beside an index stays tied to that
        // property name.
        entityBuilder.g("id", 6).d(1, 8289372896280911123L).c(1);
        entityBuilder.g("data", 9).d(2, 7848316682907110813L);
        entityBuilder.g("instDate", 9).d(3, 508854626255106093L);
        entityBuilder.g("mac", 9).d(4, 6903161176989988064L);
        entityBuilder.g("name", 9).d(5, 6056590299431858094L);
        entityBuilder.g("totalV", 9).d(6, 6697248246002855330L);
        entityBuilder.g("current", 9).d(7, 7627353308798603016L);
        entityBuilder.g("residualCapacity", 9).d(8, 8785819015311943811L);
        entityBuilder.g("standardCapacity", 9).d(9, 6978075419036924906L);
        entityBuilder.g("cycles", 9).d(10, 463972441159346196L);
        entityBuilder.g("dateOfProduction", 9).d(11, 1466790173506419932L);
        entityBuilder.g("equilibrium", 9).d(12, 4767412222084894162L);
        entityBuilder.g("equilibriumHigh", 9).d(13, 6143254723087369557L);
        entityBuilder.g("ProtectionOfState", 9).d(14, 5318966508075855155L);
        entityBuilder.g("SoftwareVersion", 9).d(15, 9114008496261445551L);
        entityBuilder.g("residualCapacityPercentage", 9).d(16, 7143676666490715909L);
        entityBuilder.g("controlState", 9).d(17, 2568848279044621440L);
        // The two boolean properties use type 1 and flag c(4); the text properties all use type 9.
        entityBuilder.g("isCharge", 1).d(18, 8639872416333728744L).c(4);
        entityBuilder.g("isDisCharge", 1).d(19, 586624433059474318L).c(4);
        entityBuilder.g("batteryNumber", 9).d(20, 7544424975558632330L);
        entityBuilder.g("numberNTC", 9).d(21, 57694729455987720L);
        entityBuilder.g("temp", 9).d(22, 2341665568458454989L);
        entityBuilder.g("tempMin", 9).d(23, 4776208001931330740L);
        entityBuilder.g("tempMax", 9).d(24, 1417762403256469374L);
        entityBuilder.g("minV", 9).d(25, 227083231703817886L);
        entityBuilder.g("maxV", 9).d(26, 7905361066391424224L);
        entityBuilder.c();
    }
    public static void defineChangeNameSchema(e_2 modelBuilder) {
       e_2.a_2 entityBuilder =  modelBuilder.c("ChangeNameBean");
        // The second pair repeats the index and id of the last property, name (3).
        entityBuilder.e(2, 3598722407537580807L).f(3, 3599242359478904035L);

        entityBuilder.d(1);
        entityBuilder.g("id", 6).d(1, 865166922668881976L).c(1);
        entityBuilder.g("mac", 9).d(2, 3247887305322418176L);
        entityBuilder.g("name", 9).d(3, 3599242359478904035L);
        entityBuilder.c();
    }
    public static byte[] serializeSchema() {
        e_2 modelBuilder = new e_2();
        // This pair repeats the ChangeNameBean entity's index and id, the highest entity defined
        // below.
        modelBuilder.d(2, 3598722407537580807L);

        modelBuilder.e(0, 0L);
        modelBuilder.f(0, 0L);

        // Entities are defined in index order, 1 then 2.
        defineBatteryInfoSchema(modelBuilder);
        defineChangeNameSchema(modelBuilder);

        return modelBuilder.a();
    }

    /**
     * Entity info objects are registered in the same order the entities were defined.
     */
    public static d.a.b_2 createSchema() {
        byte[] modelBytes = serializeSchema();
        d.a.b_2 modelBuilder = new d.a.b_2(modelBytes);
        modelBuilder.e(BleBatteryBaseInfoBean_.__INSTANCE);
        modelBuilder.e(ChangeNameBean_.__INSTANCE);

        return modelBuilder;
    }
}
