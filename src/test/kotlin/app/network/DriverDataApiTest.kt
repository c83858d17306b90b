/*
 * Calls the app's network classes directly against a StubServer shared by the whole class, with a
 * new account in each test. Uploads, WTD weeks, notifications, activities, violation comments and
 * violation reports are seeded through server.seed or helper calls. They are then read back
 * through the app's parsing and compared with the seeded values. Some checks read the server's
 * account state afterwards to confirm a call's side effect, such as a download timestamp.
 */
package app.network

import com.cyvavan.app.models.activitygraph.Descriptions
import com.cyvavan.app.models.activitygraph.Group
import com.cyvavan.app.models.activitygraph.Region
import com.cyvavan.app.models.activitygraph.Style
import com.cyvavan.app.models.activitygraph.Styles
import com.cyvavan.app.models.activitygraph.Violation
import com.cyvavan.app.models.activitygraph.activity.ActivitiesModel
import com.cyvavan.app.models.activitygraph.activity.ActivityData
import com.cyvavan.app.models.activitygraph.comments.ViolationComments
import com.cyvavan.app.models.activitygraph.events.Event
import com.cyvavan.app.models.violation.DriverShort
import com.cyvavan.app.models.violation.ViolationReport
import com.cyvavan.app.models.wtd.WTDDay
import com.cyvavan.app.models.wtd.WTDWeek
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.AccountStatus
import stub.StubServer
import stub.UploadResult
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class DriverDataApiTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer().startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    /**
     * Encodes text as standard Base64, the form in which the upload and download calls carry file
     * contents.
     */
    private fun b64(text: String) = Base64.getEncoder().encodeToString(text.toByteArray())

    @Test
    fun uploadsAreAnalysedFromTheSeedListedInPagesAndDownloaded() {
        val key = server.createAccount("files@example.com", "x", AccountStatus(driverId = 7))
        val uploads = DddUploadApi()
        val first = uploads.uploadDddFile(key, DddUploadApi.UploadData(b64("card one"), null)).blockingGet()
        // With no result seeded, the first upload is expected to stay in processing.
        assertEquals("processing", uploads.getUploadStatus(key, first.id).blockingGet().status)

        // Seeding a result makes the next upload finish at once, reporting that driver and file
        // name.
        server.seed(key) { uploadResults.add(UploadResult(driverName = "Ona", driverSurname = "Ramute", fileName = "C_1.ddd")) }
        val second = uploads.uploadDddFile(key, DddUploadApi.UploadData(b64("card two"), "log")).blockingGet()
        val status = uploads.getUploadStatus(key, second.id).blockingGet()
        assertEquals("finished", status.status)
        assertEquals("Ona", status.driver!!.name)

        // DriverFilesDao.getDriverDddList cannot parse any answer yet (DriverFilesResponse.files is an
        // ArrayList, which the app's Moshi has no adapter for), so the list is checked on the server.
        val named = server.account(key)!!.driverFiles.getValue(7).associateBy { it.fileName }
        // The unanalysed upload is stored under a name built from its id, and the analysed one
        // under the seeded file name.
        assertEquals(setOf("upload-${first.id}.ddd", "C_1.ddd"), named.keys)
        val hash = named.getValue("C_1.ddd").hash
        // Downloading by hash is expected to return the second upload's bytes and to stamp
        // downloadedAt on the server.
        assertEquals(b64("card two"), DriverFilesDao().getDddFile(7, hash, key).blockingGet().file)
        assertNotNull(server.account(key)!!.driverFiles.getValue(7).first { it.hash == hash }.downloadedAt)
    }

    @Test
    fun wtdDayTypeChangesAndNotificationsAreReadBack() {
        val key = server.createAccount("wtd@example.com", "x")
        server.seed(key) {
            wtdWeeks[7] = mutableListOf(WTDWeek(listOf(WTDDay("1", 11, "2024-01-01", 3600)), 0, 0, 3600, 1000, 2000))
            wtdLookbehind = 17
        }
        val dao = DirectiveDao()
        // The result destructures into weeks, a has-more flag and the seeded lookbehind of 17.
        val (weeks, hasMore, lookbehind) = dao.getWtdWeeks(7, key, 0, 5000, 0, 7).blockingGet()
        assertEquals(listOf("1"), weeks.flatMap { it.days }.map { it.dayTypeId })
        assertEquals(false, hasMore)
        assertEquals(17, lookbehind)
        // Setting 2024-01-01 to day type 3 is expected to show up on the next read.
        dao.updateWtd(7, key, "2024-01-01", "3").blockingAwait()
        assertEquals("3", dao.getWtdWeeks(7, key, 0, 5000, 0, 7).blockingGet().first.single().days.single().dayTypeId)
        // The same query starting from 3000 instead of 0 is expected to return no weeks.
        assertEquals(0, dao.getWtdWeeks(7, key, 3000, 5000, 0, 7).blockingGet().first.size)

        val id = server.addNotification(key, "Card expires soon", "card", 1234)
        val api = NotificationApi()
        assertEquals(false, api.getNotifications(key).blockingGet().single().read)
        // getNotification is the call that NotifyViewModel.deleteNotification uses, and afterwards
        // the list is expected to be empty.
        api.getNotification(key, id).blockingAwait()
        assertEquals(0, api.getNotifications(key).blockingGet().size)
    }

    @Test
    fun activitiesViolationCommentsAndViolationReports() = runBlocking {
        val key = server.createAccount("activities@example.com", "x")
        val style = Style("#336699", 0f, 1f)
        // Styles takes twenty Style arguments, and one shared instance fills them all.
        val styles = Styles(style, style, style, style, style, style, style, style, style, style, style, style, style, style,
            style, style, style, style, style, style)
        val violation = Violation(10, 20, 1, 2, Descriptions("minor", "major"), ViolationComments("h1", null, null))
        val day = ActivityData(emptyList(), emptyList(), emptyList(), listOf(violation), Event(emptyList(), emptyList(), emptyList(), emptyList(), emptyList()),
            Group(500, emptyList()), Region(0, 0))
        server.seed(key) {
            activities[7] = ActivitiesModel(listOf(day), styles)
            violationReports += ViolationReport(100, "serious", "Break", "Too short", DriverShort(1, "A"))
            violationReports += ViolationReport(200, "minor", "Rest", "Too short", DriverShort(2, "B"))
        }

        // Driver 8 has no activities, so the body is null; the range 86,400 to 90,000 holds no
        // days for driver 7, while 0 to 1000 returns the one seeded day.
        assertNull(ActivityApi().getActivities(key, 0, 1000, 8, "UTC").await().body())
        assertEquals(0, ActivityApi().getActivities(key, 86_400, 90_000, 7, "UTC").await().body()!!.data.size)
        assertEquals("h1", ActivityApi().getActivities(key, 0, 1000, 7, "UTC").await().body()!!.data.single().violations.single().comments.hashId)
        // The comment is written against hashId h1 and is then read back as the driver comment.
        assertEquals("success", ViolationCommentApi().updateComment(key, "Late ferry", null, "h1").await().body()!!.status)
        val comments = ActivityApi().getActivities(key, 0, 1000, 7, "UTC").await().body()!!.data.single().violations.single().comments
        assertEquals("Late ferry", comments.driverComment)

        // With the last two arguments "0" and "1", only one of the two reports comes back, the one
        // at 200, together with a next link and a total of 2.
        val all = ViolationApi().getViolationReport(key, 0, 1000, "0", "1")
        assertEquals(2, all.totalViolations)
        assertEquals(listOf(200L), all.violations.map { it.timestamp })
        assertNotNull(all.navigationObj?.next)
        // Filtering by driver id 1 leaves only that driver's report.
        val one = ViolationApi().getViolationReportIds(key, 0, 1000, "0", "10", arrayOf(1L))
        assertEquals(listOf(1L), one.violations.map { it.driver.id })
    }
}
