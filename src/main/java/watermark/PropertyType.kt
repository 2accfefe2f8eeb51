package watermark

/**
 * InspectionWatermarkView handles only Time, Location, WorkManager, WorkContent and Remark; others are
 * ignored.
 */
enum class PropertyType {
    Title,
    Time,
    Location,
    Coordinate,
    Remark,
    WorkArea,
    WorkContent,
    WorkManager,
    OfficeName,
    PeopleNumber,
    Altitude,
    BrandImage,
    ContactInformation,
    PhotoPerson,
    TestIc,
    None
}
