{
 "dataVersion": 1781222400,
 "prayers": [
  {
   "id": 1,
   "name": "Тропа́рь пе́рвого гла́са",
   "nameSlavonicUcs": "Тропaрь пeрвагw глaса",
   "voice": 1,
   "voiceType": "tr",
   "podoben": "-",
   "audioFile": "voice1_troparion.mp3",
   "audioDuration": 65000,
   "audioDescription": "Sung by the <b>choir</b>",
   "audioFile2": "voice1_troparion_slow.mp3",
   "audioDuration2": 90000,
   "audioDescription2": "Slowly, for learning",
   "notesFile": "voice1_troparion.png",
   "altId": "tr-1",
   "remarks": "Sung at the <b>evening</b> service",
   "includeInLessons": true
  },
  {
   "id": 2,
   "name": "Упражне́ние пе́рвого гла́са",
   "nameSlavonicUcs": "Ўпражнeніе пeрвагw глaса",
   "voice": 1,
   "voiceType": "tr",
   "podoben": "-",
   "altId": "ex-1",
   "includeInLessons": false
  },
  {
   "id": 3,
   "name": "Стихи́ра на «Небе́сный»",
   "nameSlavonicUcs": "Стіхjра на «Нбcный»",
   "voice": 1,
   "voiceType": "tr",
   "podoben": "heavenly",
   "audioFile": "voice1_heavenly.mp3",
   "audioDuration": 48000,
   "altId": "st-1h",
   "includeInLessons": true
  },
  {
   "id": 4,
   "name": "Тропа́рь второ́го гла́са",
   "nameSlavonicUcs": "Тропaрь вторaгw глaса",
   "voice": 2,
   "voiceType": "tr",
   "podoben": "-",
   "audioFile": "voice2_a.mp3",
   "audioDuration": 30000,
   "audioDescription": "Men's choir",
   "audioFile2": "voice2_b.mp3",
   "audioDuration2": 31000,
   "audioDescription2": "Women's choir",
   "audioFile3": "voice2_c.mp3",
   "audioDuration3": 32000,
   "audioDescription3": "Mixed choir",
   "audioFile4": "voice2_d.mp3",
   "audioDuration4": 33000,
   "audioDescription4": "Solo",
   "altId": "tr-2",
   "includeInLessons": true
  },
  {
   "id": 5,
   "name": "Конда́к пе́рвого гла́са",
   "nameSlavonicUcs": "Кондaкъ пeрвагw глaса",
   "voice": 1,
   "voiceType": "kd",
   "podoben": "-",
   "audioFile": "voice1_kontakion.mp3",
   "audioDuration": 0,
   "altId": "kd-1",
   "includeInLessons": true
  },
  {
   "id": 6,
   "textId": 6,
   "name": "Нача́льный стих",
   "nameSlavonicUcs": "Начaльный стjхъ",
   "voice": 0,
   "voiceType": "st",
   "altId": "seq-1",
   "includeInLessons": false
  },
  {
   "id": 7,
   "name": "Стихи́ра вече́рняя",
   "nameSlavonicUcs": "Стіхjра вечeрнzz",
   "voice": 2,
   "voiceType": "st",
   "altId": "seq-2",
   "includeInLessons": false
  },
  {
   "id": 8,
   "name": "Богоро́дичен",
   "nameSlavonicUcs": "БGоро1диченъ",
   "voice": 2,
   "voiceType": "st",
   "altId": "seq-3",
   "includeInLessons": false
  },
  {
   "id": 9,
   "name": "Заключи́тельное пе́ние",
   "nameSlavonicUcs": "Заключи1тельное пёніе",
   "voice": 0,
   "voiceType": "st",
   "altId": "seq-4",
   "includeInLessons": false
  },
  {
   "id": 10,
   "name": "Тропа́рь тре́тьего гла́са",
   "nameSlavonicUcs": "Тропaрь трeтiагw глaса",
   "voice": 3,
   "voiceType": "tr",
   "podoben": "-",
   "audioFile": "voice3_troparion.mp3",
   "audioDuration": 42000,
   "altId": "tr-3",
   "includeInLessons": true
  }
 ],
 "prayerTexts": [
  {
   "id": 1,
   "slavonicTextCivil": "Пе́рвый глас пое́тся <b>споко́йно</b> и <i>ро́вно</i>, <c>при́мер</c> для уче́бы.",
   "slavonicTextUcs": "Пeрвый глaсъ поeтсz <b>спокHйнw</b> и3 <i>рHвнw</i>, <c>прjмэръ</c> для ўчeбы."
  },
  {
   "id": 2,
   "slavonicTextCivil": "Упражне́ние: <m>тя́нем</m> пе́рвый звук.",
   "slavonicTextUcs": "Ўпражнeніе: <m>тsнемъ</m> пeрвый звyкъ."
  },
  {
   "id": 3,
   "slavonicTextCivil": "Стихи́ра на осо́бый напе́в, <n>при́мер</n>.",
   "slavonicTextUcs": "Стіхjра на њсHбый напёвъ, <n>прjмэръ</n>."
  },
  {
   "id": 4,
   "slavonicTextCivil": "Второ́й глас звучи́т <o>мя́гко</o> и торже́ственно, испра́вленный текст.",
   "slavonicTextUcs": "Вторhй глaсъ звучи1тъ <o>мsгкw</o> и3 торжeственнw."
  },
  {
   "id": 5,
   "slavonicTextCivil": "Конда́к: кра́ткое пе́ние <k>пе́рвого</k> гла́са.",
   "slavonicTextUcs": "Кондaкъ: крaткое пёніе <k>пeрвагw</k> глaса."
  },
  {
   "id": 6,
   "slavonicTextCivil": "Начина́ем ве́чер пе́нием.",
   "slavonicTextUcs": "Начинaемъ вeчеръ пёніемъ."
  },
  {
   "id": 7,
   "slavonicTextCivil": "Вече́рняя стихи́ра, второ́й глас.",
   "slavonicTextUcs": "Вечeрнzz стіхjра, вторhй глaсъ."
  },
  {
   "id": 8,
   "slavonicTextCivil": "Песнь Богоро́дице, второ́й глас.",
   "slavonicTextUcs": "Пёснь БCе, вторhй глaсъ."
  },
  {
   "id": 9,
   "slavonicTextCivil": "Заключе́ние слу́жбы.",
   "slavonicTextUcs": "Заключeніе слyжбы."
  },
  {
   "id": 10,
   "slavonicTextCivil": "Тре́тий глас пое́тся <b>бо́дро</b>.",
   "slavonicTextUcs": "Трeтiй глaсъ поeтсz <b>бHдрw</b>."
  }
 ],
 "feasts": [
  {
   "id": 1,
   "nameCivil": "Воскресе́ние",
   "nameSlavonicUcs": "Воскrніе"
  }
 ],
 "sequences": [
  {
   "id": 1,
   "feastId": 1,
   "altId": "evening",
   "nameCivil": "Вече́рнее после́дование",
   "nameSlavonicUcs": "Вечeрнее послёдованіе",
   "remarks": "The <b>evening</b> sequence: sing the verses in this order."
  }
 ],
 "sequenceContents": [
  {
   "id": 1,
   "seqId": 1,
   "prayerId": 6,
   "ordering": 1
  },
  {
   "id": 2,
   "seqId": 1,
   "prayerId": 7,
   "ordering": 2,
   "modifier": "SL:"
  },
  {
   "id": 3,
   "seqId": 1,
   "prayerId": 8,
   "ordering": 3,
   "modifier": "IN:"
  },
  {
   "id": 4,
   "seqId": 1,
   "prayerId": 1,
   "ordering": 4,
   "modifier": "SLIN:"
  },
  {
   "id": 5,
   "seqId": 1,
   "prayerId": 9,
   "ordering": 5,
   "modifier": "NOTXT:"
  }
 ]
}