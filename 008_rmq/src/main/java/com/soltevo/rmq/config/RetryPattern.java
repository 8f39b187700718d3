package com.soltevo.rmq.config;

import com.soltevo.rmq.util.RetryType;

import lombok.Getter;
import lombok.Setter;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
/**Object of this class contains RabbitMq retry pattern related configurations**/
@Getter
@Setter
public class RetryPattern {

  @Value("${rabbitmq.retry.limit:50}")
  private int limit;

  @Value("${rabbitmq.retry.duration.millisecs:1000}")
  private int duration;

  @Value("${rabbitmq.retry.type:INCREMENTALINTERVALS}")
  private RetryType type;

  /**
   * Rethrows the exception once the retry limit is exceeded, otherwise waits
   * according to the configured retry type before the next attempt.
   */
  public void continueOrPropogate(Exception exception, int retryIndex) throws Exception {

    // An index equal to limit still waits; with the default 50, index 51 rethrows.
    if (retryIndex > limit)
      throw exception;

    long waitDuration = duration;
    if (type == RetryType.INCREMENTALINTERVALS) {
      waitDuration = duration * retryIndex;
    } else if (type == RetryType.EXPONENTIALBACKOFF) {
      // Doubles per attempt: with duration 1000, index 3 waits 8 × 1000 = 8000 ms, while
      // incremental waits 3000 ms.
      waitDuration = (long) Math.pow(2, retryIndex) * duration;
    }

    try {
      Thread.sleep(waitDuration);
    } catch (InterruptedException e) {
      // Restores the interrupt flag and returns without the remaining wait.
      Thread.currentThread().interrupt();
    }
  }
}
