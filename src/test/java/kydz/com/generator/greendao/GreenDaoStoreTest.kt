/*
 * Robolectric test of GreenDaoManager against a database file the test builds itself. It first
 * creates the two DAO tables in that file with plain SQLite, and only then asks the manager for a
 * session at the file's path. Through that session it inserts one row per entity, clears the
 * session cache and loads the rows back for a field-by-field comparison, then runs one property
 * query. After release, the file is reopened read-only to read a row without greenDAO.
 */
package kydz.com.generator.greendao

import android.database.sqlite.SQLiteDatabase
import app.storage.GreenDaoManager
import com.example.kydzremotegenerator.entity.KyPkeBindatas
import com.example.kydzremotegenerator.entity.PkeRemote
import java.io.File
import java.lang.reflect.Modifier
import org.greenrobot.greendao.Property
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The generator's restored database, opened at a path of its own through GreenDaoManager, written and read
 * back through the DAOs. The tables come with the restored file, so the file is made first with the DAOs' columns.
 */
@RunWith(RobolectricTestRunner::class)
class GreenDaoStoreTest {

    /**
     * Every public field of the Properties class must be a greenDAO Property, or the cast throws.
     * The columns are sorted by ordinal and quoted, and no types are given; SQLite accepts untyped
     * columns. For example, properties A (ordinal 0, primary key) and B give ("A" PRIMARY KEY,
     * "B").
     */
    private fun createTable(db: SQLiteDatabase, table: String, properties: Class<*>) {
        val columns = properties.fields.map { it.get(null) as Property }.sortedBy { it.ordinal }
            .joinToString { "\"${it.columnName}\"" + if (it.primaryKey) " PRIMARY KEY" else "" }
        db.execSQL("CREATE TABLE \"$table\" ($columns)")
    }

    /**
     * Only the non-static fields declared on the expected object's own class are compared. Byte
     * arrays are compared by content, because equals on arrays only tests identity.
     */
    private fun assertSameFields(expected: Any, actual: Any) {
        for (field in expected.javaClass.declaredFields.filter { !Modifier.isStatic(it.modifiers) }) {
            field.isAccessible = true
            val value = field.get(expected)
            if (value is ByteArray) assertArrayEquals(field.name, value, field.get(actual) as ByteArray?)
            else assertEquals(field.name, value, field.get(actual))
        }
    }

    @Test
    fun storeAndReadBack() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "restore/kydz.db")
        // The restore folder must exist before SQLite can create the file inside it.
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            createTable(it, PkeRemoteDao.TABLENAME, PkeRemoteDao.Properties::class.java)
            createTable(it, KyPkeBindatasDao.TABLENAME, KyPkeBindatasDao.Properties::class.java)
        }

        val session = GreenDaoManager.getSession(RuntimeEnvironment.getApplication(), file.path, 1)
        try {
            // b(n) gives the four bytes n..n+3; for example, b(10) is 10, 11, 12, 13. Every blob
            // column therefore differs, so a swapped column fails the comparison.
            val b = { n: Int -> ByteArray(4) { (n + it).toByte() } }
            val remote = PkeRemote(
                "KY-101", "Smart 3B", b(1), "Brand", "v2", "FCC1", "433", 7, "help", 11, 12, 3, "c", "u",
                "a1", "e1", b(10), b(20), b(30), b(40), b(50), "Smart", "enHelp", 4, 5, "EU", "PKE", 28, "P-29", "NXP", 6
            )
            val bin = KyPkeBindatas(
                "B-1", "inner", "pke.bin", "0x100", b(60), "pa", "0x200", b(70), "ca", "0x300", b(80), "ea",
                "0x400", b(90), "ma", "v3", "c", "u", "board-7", 1, "cn", "en", b(100), 2
            )
            session.pkeRemoteDao.insert(remote)
            session.kyPkeBindatasDao.insert(bin)
            // Clearing the identity scope makes load read from the database and build a new
            // object, which assertNotSame then checks.
            session.clear()

            val readRemote = session.pkeRemoteDao.load("KY-101")
            assertNotSame(remote, readRemote)
            assertSameFields(remote, readRemote)
            assertSameFields(bin, session.kyPkeBindatasDao.load("B-1"))
            // The chip-type filter runs in SQL and must match exactly the inserted remote,
            // identified by its code.
            assertEquals(
                listOf("KY-101"),
                session.pkeRemoteDao.queryBuilder().where(PkeRemoteDao.Properties.ChipType.eq("NXP")).list().map { it.code }
            )
        } finally {
            // The release sits in finally so that the session is given up even when an assertion
            // fails, before the file is opened again below.
            GreenDaoManager.release()
        }
        // the rows are in the file at the given path
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use {
            // CODE and FULL_NAME are the DAO's column names, so this reads the stored row directly
            // from the file.
            it.rawQuery("SELECT FULL_NAME FROM PKE_REMOTE WHERE CODE = ?", arrayOf("KY-101")).use { c ->
                c.moveToFirst()
                assertEquals("Smart 3B", c.getString(0))
            }
        }
    }
}
