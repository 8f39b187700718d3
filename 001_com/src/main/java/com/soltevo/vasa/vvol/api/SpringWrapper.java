package com.soltevo.vasa.vvol.api;

import com.soltevo.vasa.provider.util.VvolConfig;
import com.soltevo.vasa.vvol.persistence.exposed.Converter;
import com.soltevo.vasa.vvol.persistence.exposed.Finder;
import com.soltevo.vasa.vvol.persistence.exposed.PersistenceManager;
import com.soltevo.vasa.vvol.persistence.exposed.VvolEndpointMapper;
import com.soltevo.vasa.vvol.server.zapi.VServerUtil;
import com.soltevo.vasa.vvol.support.AlarmDetector;
import com.soltevo.vasa.vvol.support.CModeVasaProvider;
import com.soltevo.vasa.vvol.support.HosageManager;
import com.soltevo.vasa.vvol.support.MultiVCenterManager;
import com.soltevo.vasa.vvol.support.SpaceMgmtManager;
import com.soltevo.vasa.vvol.support.VvolMetadataManager;
import com.soltevo.vasa.vvol.support.profiles.StorageProfileExposer;
import com.soltevo.vasa.vvol.util.ApplianceInfo;
import com.soltevo.vasa.vvol.util.PersistentNameValuePairManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Holds the Spring application context in a static field so that code not managed by Spring can
 * look up beans by name through the static getters below.
 */
@Component
public class SpringWrapper implements ApplicationContextAware
{
  protected static Logger logger = LogManager.getLogger(VvolConfig.class);

  private static ApplicationContext CONTEXT;

  private static Set<String> missingProperties = Collections
      .synchronizedSet(new HashSet<String>());

  private Properties props;


  /**
   * Stores the application context for the static accessors.
   *
   * @see org.springframework.context.ApplicationContextAware#setApplicationContext
   *      (org.springframework.context.ApplicationContext)
   */
  @Autowired
  @Override
  public void setApplicationContext(ApplicationContext context) throws BeansException
  {
    // The context is kept in a static field, so the last call on any instance wins and every
    // static accessor reads that one context.
    CONTEXT = context;
  }

 /**
  * Get a bean from the application context for the provided bean class and bean
  * name, passing the given arguments on to the context.
  *
  * @param  beanClass             the type of bean your code wants to work with
  * @param  name                  the name of the bean to retreive from the
  *                               context
  * @param  args                  the arguments to use when creating the bean
  *
  * @return                       the bean retrieved from the application
  *                               context
  */
 public static <X> X getBean(Class<X> beanClass, final String name, Object... args)
  {
    // beanClass only fixes the return type. The cast is unchecked, so a bean of another type fails
    // with ClassCastException where the caller uses it. Unlike the two-argument form, this
    // overload does not check for a missing context and throws NullPointerException before
    // setApplicationContext has run.
    @SuppressWarnings("unchecked")
    X retVal = (X) CONTEXT.getBean(name, args);

    return retVal;
  }

  /**
   * Get a bean from the application context for the provided bean class
   * and bean name.
   *
   * @param  beanClass             the type of bean your code wants to work with
   * @param  name                  the name of the bean to retreive from the
   *                               context
   *
   * @return                       the bean retrieved from the application
   *                               context, or null if no context has been set
   */
  public static <X> X getBean(Class<X> beanClass, final String name)
  {
    // Before the context is set, lookups return null rather than failing, so every accessor below
    // can return null during startup.
    if (CONTEXT != null)
    {
      return (X) CONTEXT.getBean(name);
    }
    else
    {
      return null;
    }
  }

  /**
   * Null until Spring has called setApplicationContext.
   */
  public static ApplicationContext getCONTEXT() {
    return CONTEXT;
  }

  public static VvolConfig getVvolConfig() {
    // Falls back to a fresh VvolConfig when no context is set, so this accessor never returns
    // null.
    VvolConfig retVal = getBean(VvolConfig.class, "vvolConfig");
    if (retVal != null)
    {
      return retVal;
    }
    return new VvolConfig();
  }

  /**
   * @return  the StorageProfileExposer bean.
   */
  public static StorageProfileExposer getStorageProfileExposer() {
    return getBean(StorageProfileExposer.class, "storageProfileExposer");
  }

  /**
   * @return  the Converter bean.
   */
  public static Converter getConverter() {
    return getBean(Converter.class, "converter");
  }

  /**
   * @return  the Finder bean.
   */
  public static Finder getFinder() {
    return getBean(Finder.class, "finder");
  }

  /**
   * @return the hosageManager
   */
  public static HosageManager getHosageManager()
  {
    return getBean(HosageManager.class, "hosageManager");
  }

  /**
   * @return the vvolMetadataManager
   */
  public static VvolMetadataManager getVvolMetadataManager() {
    return getBean(VvolMetadataManager.class, "vvolMetadataManager");
  }

  /**
   * @return the persistent context manager for all domain specific
   * data that we need to manage in this product.
   */
  public static PersistenceManager getPersistenceManager() {
    return getBean(PersistenceManager.class, "persistenceManager");
  }

  /**
   * @return the persistent NVP naming context manager for all domain
   * specific data that we need to manage as name/value pairs in this
   * product.
   */
  public static PersistentNameValuePairManager getPersistenceNVPManager() {
    return getBean(PersistentNameValuePairManager.class, "persistentNvpManager");
  }

  public static CModeVasaProvider getCmodeVasaProvider()
  {
    return getBean(CModeVasaProvider.class, "cModeVasaProvider");
  }

  /**
   * @return the vvolEndpointMapper
   */
  public static VvolEndpointMapper getVvolEndpointMapper() {
    // The bean name has a capital P and must match the registered name exactly, or the lookup
    // fails.
    return getBean(VvolEndpointMapper.class, "vvolEndPointMapper");
  }


  /**
   * @return the multi VCenterManager
   */
  public static MultiVCenterManager getMultiVCenterManager() {
    return getBean(MultiVCenterManager.class, "multiVCenterManager");
  }

  /**
   * @return always null
   */
  public static VServerUtil getVServerUtil() {
    return null;
  }

  public static SpaceMgmtManager getSpaceMgmtManager() {
    return getBean(SpaceMgmtManager.class, "spaceMgmtManager");
  }

  public static ApplianceInfo getApplianceInfo() {
    return getBean(ApplianceInfo.class, "applianceInfo");
  }
  
  public static AlarmDetector getAlarmDetector() {
    return getBean(AlarmDetector.class, "alarmDetector");
  }
}
