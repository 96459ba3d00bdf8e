/*
 * Converts pomodoro data between request entities (PomodoroRequest, PomodoroUpdateRequest) and
 * model objects (PomodoroItem, PomodoroManager), in both directions. The manager mappers pass each
 * contained item to the single-item mappers: toModelList in one direction, and an inline loop over
 * toEntity in the other. Each conversion builds new objects and keeps list order.
 */
package pomodoro.mapper;

import kotlin.collections.CollectionsKt;

import timer.model.TimerState;
import entity.PomodoroRequest;
import entity.PomodoroUpdateRequest;

import model.PomodoroItem;
import model.PomodoroManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PomodoroMapper {
   public PomodoroManager toManagerModel(PomodoroUpdateRequest pomodoroManagerEntity) {
      Intrinsics.checkNotNullParameter(pomodoroManagerEntity, "pomodoroManagerEntity");
      // The constants -1 and 1 are filled in here rather than read from the entity.
      // toManagerEntity does not carry them back, so a model-to-entity-to-model round trip sets
      // them to these constants again.
      return new PomodoroManager(pomodoroManagerEntity.id, pomodoroManagerEntity.position, pomodoroManagerEntity.name,
              pomodoroManagerEntity.currentIndexOfRunningPomodoro, pomodoroManagerEntity.color, -1, pomodoroManagerEntity.state, 1,
              this.toModelList(pomodoroManagerEntity.pomodoros), pomodoroManagerEntity.totalTimeToRan,
              pomodoroManagerEntity.createdAt, pomodoroManagerEntity.updatedAt);
   }

   public PomodoroItem toModel(PomodoroRequest pomodoroEntity) {
      Intrinsics.checkNotNullParameter(pomodoroEntity, "pomodoroModel");
      // As with the manager, -1 and 1 are fixed here and are absent from the output of toEntity.
      return new PomodoroItem(pomodoroEntity.id, pomodoroEntity.pomodoroManagerId, pomodoroEntity.position,
              pomodoroEntity.color, -1, pomodoroEntity.name, pomodoroEntity.state, pomodoroEntity.type,
              pomodoroEntity.hourReach, 1, pomodoroEntity.timeToRan, pomodoroEntity.timeRan, pomodoroEntity.timeStarted,
              pomodoroEntity.timeToEnd, pomodoroEntity.createdAt, pomodoroEntity.updatedAt);
   }

   public PomodoroRequest toEntity(PomodoroItem pomodoroModel) {
      Intrinsics.checkNotNullParameter(pomodoroModel, "pomodoroModel");
      // PomodoroRequest takes color before position, while PomodoroItem takes position before
      // color, so both argument orders must be kept in step when either constructor changes.
      return new PomodoroRequest(pomodoroModel.id, pomodoroModel.pomodoroManagerId, pomodoroModel.color,
              pomodoroModel.position, pomodoroModel.timeToRan, pomodoroModel.timeToEnd, pomodoroModel.timeStarted,
              pomodoroModel.timeRan, pomodoroModel.name, pomodoroModel.type, pomodoroModel.state,
              pomodoroModel.hourReach, pomodoroModel.createdAt, pomodoroModel.updatedAt);
   }

   public PomodoroUpdateRequest toManagerEntity(PomodoroManager pomodoroManagerModel) {
      Intrinsics.checkNotNullParameter(pomodoroManagerModel, "pomodoroManagerModel");
      int id = pomodoroManagerModel.id;
      int position = pomodoroManagerModel.position;
      String name = pomodoroManagerModel.name;
      int currentIndex = pomodoroManagerModel.currentIndexOfRunningPomodoro;
      int color = pomodoroManagerModel.color;
      TimerState state = pomodoroManagerModel.state;
      Iterable pomodoroModels = pomodoroManagerModel.pomodoros;
      Intrinsics.checkNotNullParameter(pomodoroModels, "pomodoroModels");
      // collectionSizeOrDefault gives the size when the Iterable is a Collection and 10 otherwise,
      // so for three items the list starts with capacity 3.
      Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(pomodoroModels, 10)));
      Iterator iterator = pomodoroModels.iterator();

      while(iterator.hasNext()) {
         PomodoroItem item = (PomodoroItem)iterator.next();
         destination.add(this.toEntity(item));
      }

      List entities = (List)destination;
      long totalTime = pomodoroManagerModel.totalTimeToRan;
      long createdAt = pomodoroManagerModel.createdAt;
      long updatedAt = pomodoroManagerModel.updatedAt;
      return new PomodoroUpdateRequest(id, position, name, currentIndex, color, state, entities, totalTime, createdAt, updatedAt);
   }

   public ArrayList<PomodoroItem> toModelList(List<PomodoroRequest> pomodoroEntities) {
      Intrinsics.checkNotNullParameter(pomodoroEntities, "pomodoroEntities");
      // The list is presized the same way; an empty input yields an empty ArrayList, and output
      // order matches input order.
      ArrayList<PomodoroItem> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pomodoroEntities, 10));
      Iterator<PomodoroRequest> iterator = pomodoroEntities.iterator();

      while(iterator.hasNext()) {
         destination.add(this.toModel(iterator.next()));
      }

      return destination;
   }
}
