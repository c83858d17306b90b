// Stand-in for the app's backend (see StubServer.kt): card file uploads and the driver data read back
// from them: file lists and downloads, activities and violation comments, WTD weeks, dashboards,
// violation reports and notifications. The server keeps the uploads and files itself; what an analysis
// would give is read from the account's seeded fields (StubData.kt), with the empty shapes when unseeded.
package stub

import com.cyvavan.app.models.activitygraph.activity.ActivitiesModel
import com.cyvavan.app.models.dashboard.business.DashboardBusiness
import com.cyvavan.app.models.dashboard.driver.DashboardPrivate
import com.cyvavan.app.models.download.DriverFile
import com.google.gson.JsonObject
import stub.StubServer.Call
import stub.StubServer.Reply
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset

private fun now() = System.currentTimeMillis() / 1000

/** One page of [items] and the navigationObj {next: {start, limit} | null} that PaginationObject reads. */
private fun <T> page(items: List<T>, start: Int, limit: Int): Pair<List<T>, Map<String, Any?>> {
    val from = start.coerceIn(0, items.size)
    val to = if (limit <= 0) items.size else (from + limit).coerceAtMost(items.size)
    val next = if (to < items.size) mapOf("start" to to, "limit" to limit) else null
    return items.subList(from, to) to mapOf("next" to next)
}

private fun Call.long(key: String) = q.getValue(key).toLong()
private fun Call.int(key: String) = q.getValue(key).toInt()

/** `api/v1/upload` {filedata, debug_data?} -> UploadDDDResponse {status, id, error}; the file joins the driver's list. */
internal fun StubServer.upload(account: Account, body: JsonObject): Reply {
    val fileData = body.get("filedata")?.takeUnless { it.isJsonNull }?.asString?.takeIf { it.isNotEmpty() }
        ?: return Reply(400, mapOf("status" to "error", "id" to 0, "error" to "filedata is required"))
    val id = nextId.getAndIncrement()
    val result = account.uploadResults.poll()
    val file = storeFile(account, account.status.driverId, result?.fileName ?: "upload-$id.ddd", fileData, now())
    account.uploads[id] = Upload(id, fileData, body.get("debug_data")?.takeUnless { it.isJsonNull }?.asString, file.hash).also { it.result = result }
    return Reply(200, mapOf("status" to "success", "id" to id, "error" to ""))
}

/** `api/v1/upload/status` {upload_id} -> UploadDDDStatusResponse {status, error, driver {name, surname}}. */
internal fun StubServer.uploadStatus(account: Account, body: JsonObject): Reply {
    val upload = body.get("upload_id")?.asLong?.let { account.uploads[it] } ?: return Reply(404, apiError("upload_id", "No such upload"))
    val result = upload.result ?: return Reply(200, mapOf("status" to "processing", "error" to 0, "driver" to null))
    val driver = if (result.driverName == null && result.driverSurname == null) null
    else mapOf("name" to result.driverName, "surname" to result.driverSurname)
    return Reply(200, mapOf("status" to result.status, "error" to result.error, "driver" to driver))
}

/** `api/v1/drivers/{id}/files/list` -> DriverFilesResponse {files, next, navigationObj}, newest first, by uploadedAt. */
internal fun StubServer.driverFiles(account: Account, c: Call): Reply {
    val from = c.long("startDate")
    val to = c.long("endDate")
    val files = account.driverFiles[c.params[0].toLong()].orEmpty().filter { it.uploadedAt in from..to }.sortedByDescending { it.uploadedAt }
    val (items, navigation) = page(files, c.int("start"), c.int("limit"))
    return Reply(200, mapOf("files" to tree(items), "next" to "", "navigationObj" to navigation))
}

/** `api/v1/drivers/{id}/files/{hash}/download` -> DriverDDDDownloadResponse {file}; the file is marked downloaded. */
internal fun StubServer.downloadFile(account: Account, c: Call): Reply {
    val files = account.driverFiles[c.params[0].toLong()] ?: return Reply(404, apiError("driverId", "No files"))
    val file = files.firstOrNull { it.hash == c.params[1] } ?: return Reply(404, apiError("hash", "No such file"))
    files[files.indexOf(file)] = DriverFile(file.fileSize, file.size, file.fileName, file.uploadedAt, now(), file.hash)
    return Reply(200, mapOf("file" to account.fileContents[file.hash].orEmpty()))
}

/**
 * `api/v2/driver/{id}/activities` {dateRange {from, to, timezone}} -> ActivitiesModel, the days whose group starts between
 * the day that from falls on and the day that to falls on, both included (in the range's time zone, UTC when it names
 * none); null when unseeded.
 */
internal fun StubServer.activities(account: Account, c: Call): Reply {
    val seeded = account.activities[c.params[0].toLong()] ?: return Reply(200, null)
    val range = c.json.getAsJsonObject("dateRange") ?: return Reply(400, apiError("dateRange", "dateRange is required"))
    val zone = runCatching { ZoneId.of(range.get("timezone").asString) }.getOrDefault(ZoneOffset.UTC)
    fun day(seconds: Long) = Instant.ofEpochSecond(seconds).atZone(zone).toLocalDate()
    val days = day(range.get("from").asLong)..day(range.get("to").asLong)
    return Reply(200, tree(ActivitiesModel(seeded.data.filter { day(it.group.start) in days }, seeded.styles)))
}

/** `api/v1/driver/violation-comment?hashId&driverComment&managerComment` -> CommentUpdate {status}; a missing comment stays. */
internal fun StubServer.violationComment(account: Account, q: Map<String, String>): Reply {
    val hashId = q["hashId"] ?: return Reply(400, apiError("hashId", "hashId is required"))
    val comments = account.activities.values.flatMap { it.data }.flatMap { it.violations }.map { it.comments }.filter { it.hashId == hashId }
    if (comments.isEmpty()) return Reply(404, mapOf("status" to "error"))
    comments.forEach { comment ->
        q["driverComment"]?.let { comment.driverComment = it }
        q["managerComment"]?.let { comment.managerComment = it }
    }
    return Reply(200, mapOf("status" to "success"))
}

/** `api/v1/drivers/{id}/wtd` -> WTDResponse {weeks, navigationObj, lookbehind}: weeks overlapping dateFrom..dateTo, oldest first. */
internal fun StubServer.wtd(account: Account, c: Call): Reply {
    val from = c.long("dateFrom")
    val to = c.long("dateTo")
    val weeks = account.wtdWeeks[c.params[0].toLong()].orEmpty().filter { it.to >= from && it.from <= to }.sortedBy { it.from }
    val (items, navigation) = page(weeks, c.int("start"), c.int("limit"))
    return Reply(200, mapOf("weeks" to tree(items), "navigationObj" to navigation, "lookbehind" to account.wtdLookbehind))
}

/** `api/v1/drivers/{id}/wtd-update?localDayId&dayTypeId`: the day's type changes, read back by the next wtd call. */
internal fun StubServer.wtdUpdate(account: Account, c: Call): Reply {
    val dayId = c.q["localDayId"]
    val day = account.wtdWeeks[c.params[0].toLong()].orEmpty().flatMap { it.days }.firstOrNull { it.localDayId == dayId }
        ?: return Reply(404, apiError("localDayId", "No such day"))
    day.dayTypeId = c.q["dayTypeId"]?.takeIf { it.isNotEmpty() } ?: return Reply(400, apiError("dayTypeId", "dayTypeId is required"))
    return ok()
}

/** `api/v1/private/dashboard?driverId` -> DashboardPrivate. */
internal fun StubServer.privateDashboard(account: Account, q: Map<String, String>) = Reply(200, tree(
    account.privateDashboards[q["driverId"]?.toLongOrNull()] ?: DashboardPrivate(emptyList(), emptyList(), emptyList(), "0")))

/** `api/v1/business/dashboard` -> DashboardBusiness. */
internal fun StubServer.businessDashboard(account: Account) = Reply(200, tree(
    account.businessDashboard ?: DashboardBusiness(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())))

/** `api/v1/reports/driver-violations` -> ViolationReportResponse {violations, totalViolations, navigationObj}, newest first. */
internal fun StubServer.violationReport(account: Account, c: Call): Reply {
    val from = c.long("startDate")
    val to = c.long("endDate")
    val drivers = c.all["driverIds[]"]?.map { it.toLong() }?.toSet()
    val found = account.violationReports.filter { it.timestamp in from..to && (drivers == null || it.driver.id in drivers) }
        .sortedByDescending { it.timestamp }
    val (items, navigation) = page(found, c.int("start"), c.int("limit"))
    return Reply(200, mapOf("violations" to tree(items), "totalViolations" to found.size, "navigationObj" to navigation))
}

/** `api/v1/user/notifications` -> NotificationResponse {data: [{id, message, query, time, read}]}. */
internal fun StubServer.notifications(account: Account) = Reply(200, mapOf("data" to account.notifications.map {
    mapOf("id" to it.id, "message" to it.message, "query" to it.query, "time" to it.time, "read" to it.read)
}))

/** POST `api/v1/user/notifications?id`: deletes that notification. */
internal fun StubServer.deleteNotification(account: Account, q: Map<String, String>): Reply {
    val notification = account.notifications.firstOrNull { it.id == q["id"]?.toLongOrNull() } ?: return Reply(404, apiError("id", "No such notification"))
    account.notifications.remove(notification)
    return ok()
}
