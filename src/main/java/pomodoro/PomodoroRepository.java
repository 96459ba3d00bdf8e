/*
 * Puts the Room DAO behind Single-returning methods that speak domain types. Each write turns a
 * PomodoroUpdateRequest or PomodoroRequest into its row with toRow and calls the matching DAO
 * method. Each read maps rows back with toEntity. A manager's items are fetched separately by
 * managerId.
 */
package pomodoro;

import java.util.ArrayList;
import java.util.List;

import app.pomodoro.data.PomodoroDao;
import app.pomodoro.db.PomodoroEntity;
import app.pomodoro.db.PomodoroManagerEntity;

import entity.PomodoroRequest;
import entity.PomodoroUpdateRequest;

import io.reactivex.Single;

/**
 * Pomodoro managers and items over the Room DAO; converts rows to domain entities and back.
 * Managers are read without their items (app.dispatch.PomodoroMapper kind 12 attaches them).
 */
public final class PomodoroRepository {
    public final PomodoroDao dao;

    public PomodoroRepository(PomodoroDao dao) {
        this.dao = dao;
    }

    /**
     * Since toRow maps the unsaved id -1 to 0, a new manager is inserted under an id the database
     * assigns.
     */
    public Single<Long> insert(PomodoroUpdateRequest manager) {
        return dao.insertManager(toRow(manager));
    }

    /**
     * Overloaded with the item update below; Java picks between them by the argument's static
     * type.
     */
    public Single<Integer> update(PomodoroUpdateRequest manager) {
        return dao.updateManager(toRow(manager));
    }

    public Single<Integer> delete(PomodoroUpdateRequest manager) {
        return dao.deleteManager(toRow(manager));
    }

    public Single<Long> insertPomodoro(PomodoroRequest pomodoro) {
        return dao.insertPomodoro(toRow(pomodoro));
    }

    public Single<Integer> update(PomodoroRequest pomodoro) {
        return dao.updatePomodoro(toRow(pomodoro));
    }

    public Single<Integer> deletePomodoro(PomodoroRequest pomodoro) {
        return dao.deletePomodoro(toRow(pomodoro));
    }

    public Single<List<PomodoroUpdateRequest>> getAllPomodoroManagers() {
        // The list is built inside map in DAO order; an empty result gives an empty list, not an
        // error.
        return dao.getAllManagers().map(rows -> {
            List<PomodoroUpdateRequest> managers = new ArrayList<>();
            for (PomodoroManagerEntity row : rows) {
                managers.add(toEntity(row));
            }
            return managers;
        });
    }

    public Single<PomodoroUpdateRequest> getPomodoroManagerById(int id) {
        // The method reference resolves to the manager overload of the static toEntity by the row
        // type.
        return dao.getManagerById(id).map(PomodoroRepository::toEntity);
    }

    public Single<PomodoroUpdateRequest> getLatest() {
        return dao.getLatestManager().map(PomodoroRepository::toEntity);
    }

    public Single<List<PomodoroRequest>> getPomodoroItems(int managerId) {
        // Converts each item row in order, the same way as the manager list.
        return dao.getPomodorosOfManager(managerId).map(rows -> {
            List<PomodoroRequest> items = new ArrayList<>();
            for (PomodoroEntity row : rows) {
                items.add(toEntity(row));
            }
            return items;
        });
    }

    /** Reads the rows of the item's manager; GetPomodoroUseCase maps the result back to the item. */
    public Single<List<PomodoroRequest>> getPomodoro(PomodoroRequest pomodoro) {
        // Only the request's pomodoroManagerId is read, so the result holds every item of that
        // manager, not just this one.
        return getPomodoroItems(pomodoro.pomodoroManagerId);
    }

    public Single<Integer> getLatestPomodoroItemPosition() {
        return dao.getMaxPosition();
    }

    public Single<Long> getTotalTime(int managerId) {
        return dao.getTotalTimeToRan(managerId);
    }

    /** Count of the manager's items that are started or paused. */
    public Single<Integer> getRunningPomodoroItems(int managerId) {
        return dao.countRunningPomodoros(managerId);
    }

    static PomodoroUpdateRequest toEntity(PomodoroManagerEntity row) {
        // Each call passes a fresh empty item list, so no two manager entities share one.
        return new PomodoroUpdateRequest(row.id, row.position, row.name, row.currentIndexOfRunningPomodoro,
                row.color, row.state, new ArrayList<>(), row.totalTimeToRan, row.createdAt, row.updatedAt);
    }

    static PomodoroRequest toEntity(PomodoroEntity row) {
        return new PomodoroRequest(row.id, row.pomodoroManagerId, row.color, row.position, row.timeToRan,
                row.timeToEnd, row.timeStarted, row.timeRan, row.name, row.type, row.state, row.hourReach,
                row.createdAt, row.updatedAt);
    }

    static PomodoroManagerEntity toRow(PomodoroUpdateRequest manager) {
        // The row constructor takes no id; the id is set after construction.
        PomodoroManagerEntity row = new PomodoroManagerEntity(manager.position, manager.name,
                manager.currentIndexOfRunningPomodoro, manager.color, manager.state, manager.totalTimeToRan,
                manager.createdAt, manager.updatedAt);
        // -1 marks a manager not saved yet; 0 lets Room assign the id.
        row.id = Math.max(manager.id, 0);
        return row;
    }

    static PomodoroEntity toRow(PomodoroRequest pomodoro) {
        // Arguments are positional and several share the types int or long, so their order must
        // match the PomodoroEntity constructor exactly; a swap would still compile.
        PomodoroEntity row = new PomodoroEntity(pomodoro.pomodoroManagerId, pomodoro.position, pomodoro.color,
                pomodoro.name, pomodoro.state, pomodoro.type, pomodoro.hourReach, pomodoro.timeToRan,
                pomodoro.timeRan, pomodoro.timeStarted, pomodoro.timeToEnd, pomodoro.createdAt, pomodoro.updatedAt);
        // Any negative id becomes 0, including the distinct negative ids that PomodoroItem gives
        // unsaved items: -3 becomes 0, while 12 stays 12.
        row.id = Math.max(pomodoro.id, 0);
        return row;
    }
}
