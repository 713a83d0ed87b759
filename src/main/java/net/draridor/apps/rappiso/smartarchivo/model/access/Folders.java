package net.draridor.apps.rappiso.smartarchivo.model.access;

import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.model.Folder;

/**
 * Data access for the `folders` table; Folders_Impl holds the SQL.
 */
public interface Folders {

    Folder findById(Long folderId);

    Folder findByUuid(String uuid);

    /**
     * The facility's root folder (the one without a parent), or null.
     */
    Folder findRootFolderByFacilityId(Long facilityId);

    /**
     * Folders whose parent_id equals parentId, sorted by name; a null parentId matches nothing, so
     * roots need findRootFolderByFacilityId.
     */
    List<Folder> findByParentId(Long parentId);

    List<Folder> findFavoritesByFacilityId(Long facilityId);

    Long insert(Folder folder);

    void update(Folder folder);

    void delete(Folder folder);

}
