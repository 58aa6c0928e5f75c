/**
 * Provides methods for copying and reusing old records with different values.
 * To remix a record the {@code RecordRemixer} interface should be used. The interface
 * provides the {@code create} method, which receives a {@code RecordRemix} instance
 * to create a new record based on the old one.
 */
module org.norrania.remix {
    // Only the public API package is exported, so org.norrania.remix.internal stays hidden from
    // other modules.
    exports org.norrania.remix;
}
