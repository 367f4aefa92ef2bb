/*
 * Describes the store model for two persisted entities, BleBatteryBaseInfoBean and ChangeNameBean,
 * with ObjectBox's ModelBuilder, and turns it into a BoxStoreBuilder. createSchema calls
 * serializeSchema, which sets the model's last-used ids, adds both entities and builds the model
 * bytes. The entity info instances are then registered on the store builder. Each entity and
 * property carries a local id and a long uid, and each last-id value names the highest one
 * declared.
 */
package app.message;

import com.priletro.lib_ble.bean.BleBatteryBaseInfoBean_;
import com.priletro.lib_ble.bean.ChangeNameBean_;

import io.objectbox.ModelBuilder;

public class BleMessageSchema {


    public static void defineBatteryInfoSchema(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BleBatteryBaseInfoBean");
        // lastPropertyId equals the highest property, maxV, which has id 26 and the same uid. A
        // new property would take id 27 and move this value with it.
        entityBuilder.id(1, 4063634567997687049L).lastPropertyId(26, 7905361066391424224L);

        entityBuilder.flags(1);
        // In both entities, id is the only property given type 6 and flag 1.
        entityBuilder.property("id", 6).id(1, 8289372896280911123L).flags(1);
        entityBuilder.property("data", 9).id(2, 7848316682907110813L);
        entityBuilder.property("instDate", 9).id(3, 508854626255106093L);
        entityBuilder.property("mac", 9).id(4, 6903161176989988064L);
        entityBuilder.property("name", 9).id(5, 6056590299431858094L);
        entityBuilder.property("totalV", 9).id(6, 6697248246002855330L);
        entityBuilder.property("current", 9).id(7, 7627353308798603016L);
        entityBuilder.property("residualCapacity", 9).id(8, 8785819015311943811L);
        entityBuilder.property("standardCapacity", 9).id(9, 6978075419036924906L);
        entityBuilder.property("cycles", 9).id(10, 463972441159346196L);
        entityBuilder.property("dateOfProduction", 9).id(11, 1466790173506419932L);
        entityBuilder.property("equilibrium", 9).id(12, 4767412222084894162L);
        entityBuilder.property("equilibriumHigh", 9).id(13, 6143254723087369557L);
        entityBuilder.property("ProtectionOfState", 9).id(14, 5318966508075855155L);
        entityBuilder.property("SoftwareVersion", 9).id(15, 9114008496261445551L);
        entityBuilder.property("residualCapacityPercentage", 9).id(16, 7143676666490715909L);
        entityBuilder.property("controlState", 9).id(17, 2568848279044621440L);
        // The two boolean properties use type 1 and flag 4; the text properties all use type 9.
        entityBuilder.property("isCharge", 1).id(18, 8639872416333728744L).flags(4);
        entityBuilder.property("isDisCharge", 1).id(19, 586624433059474318L).flags(4);
        entityBuilder.property("batteryNumber", 9).id(20, 7544424975558632330L);
        entityBuilder.property("numberNTC", 9).id(21, 57694729455987720L);
        entityBuilder.property("temp", 9).id(22, 2341665568458454989L);
        entityBuilder.property("tempMin", 9).id(23, 4776208001931330740L);
        entityBuilder.property("tempMax", 9).id(24, 1417762403256469374L);
        entityBuilder.property("minV", 9).id(25, 227083231703817886L);
        entityBuilder.property("maxV", 9).id(26, 7905361066391424224L);
        entityBuilder.entityDone();
    }
    public static void defineChangeNameSchema(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityBuilder =  modelBuilder.entity("ChangeNameBean");
        // Entity id 2 with this uid is also the model's lastEntityId in serializeSchema.
        entityBuilder.id(2, 3598722407537580807L).lastPropertyId(3, 3599242359478904035L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 865166922668881976L).flags(1);
        entityBuilder.property("mac", 9).id(2, 3247887305322418176L);
        entityBuilder.property("name", 9).id(3, 3599242359478904035L);
        entityBuilder.entityDone();
    }
    public static byte[] serializeSchema() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Matches the highest entity, ChangeNameBean with id 2, so a third entity would raise it.
        modelBuilder.lastEntityId(2, 3598722407537580807L);

        // These ids are zero because neither entity declares an index or a relation.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        defineBatteryInfoSchema(modelBuilder);
        defineChangeNameSchema(modelBuilder);

        return modelBuilder.build();
    }

    public static io.objectbox.BoxStoreBuilder createSchema() {
        byte[] modelBytes = serializeSchema();
        io.objectbox.BoxStoreBuilder boxStoreBuilder = new io.objectbox.BoxStoreBuilder(modelBytes);
        // Both entities defined in the model bytes are registered here, so an entity added to the
        // model needs a matching call.
        boxStoreBuilder.entity(BleBatteryBaseInfoBean_.__INSTANCE);
        boxStoreBuilder.entity(ChangeNameBean_.__INSTANCE);

        return boxStoreBuilder;
    }
}
