package net.draridor.apps.rappiso.smartarchivo.model.access;

import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.model.File;

/**
 * Data access for the `files` table; Files_Impl holds the SQL.
 */
public interface Files {

    /**
     * Returns null when no row has this id; a null fileId never matches a row, so it also returns
     * null.
     */
    File findById(Long fileId);

    File findByUuid(String uuid);

    List<File> findByFolderId(Long folderId);

    Long insert(File file);

    void update(File file);

    void delete(File file);

}
