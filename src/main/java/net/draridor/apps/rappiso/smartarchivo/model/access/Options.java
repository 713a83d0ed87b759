package net.draridor.apps.rappiso.smartarchivo.model.access;

import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.model.Option;

/**
 * Data access for the `options` table; Options_Impl holds the SQL.
 */
public interface Options {

    /**
     * The series' options in the order they were inserted.
     */
    List<Option> findBySeriesId(Long seriesId);

    Long insert(Option option);

    void deleteBySeriesId(Long seriesId);

}
